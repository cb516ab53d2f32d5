/*
 * Loads a song's details, downloads its lyric and MIDI files into the app cache, and sends match
 * or room scores, reporting each outcome through LiveData. musicDetail, or download when a match
 * message arrives, clears both files, sets midiUrl, and starts two downloads that share one
 * callback. That callback tells the MIDI result from the lyric result by comparing the finished
 * URL with midiUrl, so midiUrl must be set before the downloads start. downloadLiveData turns true
 * only once both files are present, and false on any failed download.
 */
package com.zalvozo.songroom.main.board.music.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.model.MatchMessageDTO
import com.zalvozo.songroom.model.MatchRecordReq
import com.zalvozo.songroom.repository.model.ChorusClip
import com.zalvozo.songroom.repository.model.MusicInfoEntity
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.ceres.CeresDownloadService
import com.velvatra.ceres.down.CeresDownloadCenter
import com.velvatra.environment.EnvironmentService
import androidx.lifecycle.MutableLiveData
import app.sona.net.CallbackObserver
import app.vm.DisposableViewModel
import java.io.File

class MusicViewModel(application: Application) : DisposableViewModel(application) {
    /**
     * Read by the download callback to decide which file a finished URL belongs to.
     */
    var midiUrl: String? = null
    var preludeInterval: String? = null
    var chorusClips: List<ChorusClip>? = null
    val musicInfoLiveData = MutableLiveData<MusicInfoEntity>()

    val downloadLiveData = MutableLiveData<Boolean>()

    val submitResultLiveData = MutableLiveData<Boolean>()

    val reportScoreLiveData = MutableLiveData<Boolean>()

    /**
     * Filled by the download callback and reset to null at the start of each load, so the
     * both-present check waits for a fresh pair.
     */
    var midiFile: File? = null
    var lyricFile: File? = null

    //上传成绩
    fun submitResult(records: List<MatchRecordReq>, round: Int, raceId: String, session: Int) {
        // Every result is posted with setValue, so these callbacks must run on the main thread.
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccess(responseResult: ResponseResult<Boolean>) {
                super.onSuccess(responseResult)
                submitResultLiveData.setValue(true)
            }

            override fun onFailure(responseResult: ResponseResult<Boolean>?) {
                super.onFailure(responseResult)
                // A failure with a message shows it as a toast before posting false.
                responseResult?.msg?.let { toast(it) }
                submitResultLiveData.setValue(false)
            }
        }
        ENTSongRoomApi.submitScore(records, round, raceId, session).subscribeWith(subscriber)
        register(subscriber)
    }

    @SuppressLint("CheckResult")
    fun musicDetail(musicId: String?) {
        println("zxp,,,---musicDetail$musicId")
        // Clearing these first stops files from an earlier song from satisfying the ready check
        // while the new downloads run.
        midiFile = null
        lyricFile = null
        ENTSongRoomApi.musicDetail(musicId).subscribeWith(object :
            CallbackObserver<MusicInfoEntity>() {

            override fun onSuccess(t: MusicInfoEntity?) {
                super.onSuccess(t)
                // A null body is posted as is, and no downloads start in that case.
                musicInfoLiveData.setValue(t)
                chorusClips = t?.chorusClips
                if (t != null) {
                    preludeInterval = t.preludeInterval
                    // Assigned before either download starts, because the shared callback compares
                    // finished URLs against it.
                    midiUrl = t.midiUrl
                    // A missing lyricUrl becomes an empty string, which is still handed to the
                    // download service.
                    CeresDownloadService.instance.download(
                        t.lyricUrl ?: "", "${
                            EnvironmentService.getInstance().context.cacheDir.absolutePath
                        }/songroom_lyric", 125829120, callback
                    )
                    CeresDownloadService.instance.download(
                        t.midiUrl ?: "", "${
                            EnvironmentService.getInstance().context.cacheDir.absolutePath
                        }/songroom_midi", 125829120, callback
                    )
                }
            }

            override fun onFailure(e: Throwable?) {
                super.onFailure(e)
                // Observers receive null on a failed request, so they must handle a null song.
                musicInfoLiveData.setValue(null)
            }
        })
    }

    fun download(msg: MatchMessageDTO?) {
        // A null message gives a null midiUrl and empty URLs for both downloads.
        midiUrl = msg?.midiUrl
        midiFile = null
        lyricFile = null
        CeresDownloadService.instance.download(
            msg?.lyricUrl ?: "",
            "${EnvironmentService.getInstance().context.cacheDir.absolutePath}/songroom_lyric",
            125829120,
            callback
        )
        CeresDownloadService.instance.download(
            msg?.midiUrl ?: "",
            "${EnvironmentService.getInstance().context.cacheDir.absolutePath}/songroom_midi",
            125829120,
            callback
        )
    }

    val callback: CeresDownloadCenter.DownloadCallback =
        object : CeresDownloadCenter.DownloadCallback {
            override fun onDownloadFailed(url: String?, e: Exception?) {
                // Logs the exception message first, then the URL.
                Log.e("zxp", "url: " + e?.message + " " + url)
                downloadLiveData.setValue(false)
            }

            override fun onDownloadSuccess(url: String?, file: File?) {
                // Any URL that differs from midiUrl is treated as the lyric. If both URLs are the
                // same string, both results go to midiFile and lyricFile stays null.
                if (url == midiUrl) {
                    midiFile = file
                } else {
                    lyricFile = file
                }
                // If one download fails and the other succeeds, false is posted and the successful
                // file stays set until the next load resets it.
                if (midiFile != null && lyricFile != null) {
                    downloadLiveData.setValue(true)
                }
            }
        }

    fun reportScore(musicSource: String?, musicId: String?, roomId: String?, score: Float?) {
        // The response carries no body, so success only posts true.
        val subscriber = object : ResultSubscriber<Void>() {
            override fun onSuccess(responseResult: ResponseResult<Void>) {
                super.onSuccess(responseResult)
                reportScoreLiveData.setValue(true)
            }

            override fun onFailure(responseResult: ResponseResult<Void>?) {
                super.onFailure(responseResult)
                responseResult?.msg?.let { toast(it) }
                reportScoreLiveData.setValue(false)
            }
        }
        ENTSongRoomApi.reportScore(musicSource, musicId, roomId, score).subscribeWith(subscriber)
        register(subscriber)
    }
}
