/*
 * Shows the text of one held component bundle, one row per line, using the filepath, isInternal
 * and filename extras sent by the browse page. For an internal bundle, onCreate passes what
 * FileUtils2.readInternalFile returns for the path to AesDecryptor.decrypt and splits the result
 * at once; if that result is empty it reads the asset at the same path instead. Downloaded bundles
 * and that asset fallback are read by loadStream, which uses runAsync to read every line on the io
 * scheduler and then hands the lines to JsLineAdapter on the main thread. The progress bar is
 * hidden on success or failure, and the subscription is kept in disposables until onDestroy.
 */
package com.velvatra.android.doricdownload.view.jsbrowse

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.android.doricdownload.R
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

import io.reactivex.functions.Consumer
import app.adapter3.BaseViewHolder
import doric.download.AesDecryptor
import doric.download.FileUtils2

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

@Route(path = "/doricdownload/briralioJsEdit")
class DoricJsEditActivity : AppCompatActivity() {
    /**
     * A nullable lookup, so the two ?. calls in onCreate do nothing if the layout lacks this view;
     * progress below is read without such a check.
     */
    private val lineRecyclerView: RecyclerView? get() = findViewById(R.id.lineRecyclerView)
    private val progress: ProgressBar get() = findViewById(R.id.progress)
    /**
     * Holds the loading subscription so onDestroy can cancel a read that is still running.
     */
    private val disposables = CompositeDisposable()
    val adapter = JsLineAdapter()

    /**
     * Runs block on the io scheduler and delivers its value to res, or its exception to error, on
     * the main thread; Observable.create passes an exception thrown by block to error. The caller
     * has to keep the returned Disposable.
     */
    fun <T : Any> runAsync(block: () -> T, res: (T) -> Unit,
                     error: (Throwable) -> Unit): Disposable {
        // When the dispatch reports isSupported, its result is returned as the Disposable and
        // nothing is subscribed.
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(block, res, error), this, false, 5690, 3)
        if (result.isSupported) {
            return result.result as Disposable
        }
        AppMethodBeat.i(1959);
        val disposable = Observable.create(CallableSource(block))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(res), ErrorConsumer(error))
        AppMethodBeat.o(1959);
        return disposable
    }

    @SuppressLint("CheckResult")
    fun loadStream(stream: InputStream) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(stream), this, false, 5690, 1).isSupported) {
            return
        }
        AppMethodBeat.i(1957);
        disposables.add(runAsync({
            AppMethodBeat.i(1950);
            val lines = run {
                val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5687, 0)
                if (result.isSupported) {
                    result.result as ArrayList<String>
                } else {
                    AppMethodBeat.i(1951);
                    // Closing the readers through use also closes stream, so the FileInputStream
                    // or asset stream passed in is closed once it has been read; each line comes
                    // without its line terminator.
                    val lines = InputStreamReader(stream).use {
                        BufferedReader(it).use {
                            ArrayList(it.readLines())
                        }
                    }
                    AppMethodBeat.o(1951);
                    lines
                }
            }
            AppMethodBeat.o(1950);
            lines
        }, {
            AppMethodBeat.i(1952);
            if (!PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 5688, 0).isSupported) {
                AppMethodBeat.i(1953);
                // On success the progress bar is hidden and the rows are replaced with the lines
                // read.
                progress.visibility = View.GONE
                adapter.setNewData(it)
                AppMethodBeat.o(1953);
            }
            AppMethodBeat.o(1952);
        }, {
            AppMethodBeat.i(1954);
            if (!PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 5689, 0).isSupported) {
                AppMethodBeat.i(1955);
                // On failure only the progress bar is hidden; the list stays empty and no message
                // is shown.
                progress.visibility = View.GONE
                AppMethodBeat.o(1955);
            }
            AppMethodBeat.o(1954);
        }))
        AppMethodBeat.o(1957);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 5690, 0).isSupported) {
            return
        }
        AppMethodBeat.i(1956);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_briralio_js_edit)
        val filePath = intent.getStringExtra("filepath")
        val isInternal = intent.getBooleanExtra("isInternal", false)
        setTitle(intent.getStringExtra("filename"))
        lineRecyclerView?.layoutManager = LinearLayoutManager(this)
        lineRecyclerView?.adapter = adapter
        // With an empty or missing filepath only a toast is shown, and the progress bar stays
        // visible.
        if (!TextUtils.isEmpty(filePath)) {
            if (isInternal) {
                val decryptContent = AesDecryptor.decrypt(
                        FileUtils2.readInternalFile(EnvironmentService.getInstance().context, filePath))
                // The empty check above means filePath is non-empty here; an empty decrypted
                // result falls back to reading the asset of the same name through loadStream.
                if (TextUtils.isEmpty(decryptContent)) {
                    val openStream = assets.open(filePath!!)
                    loadStream(openStream)
                } else {
                    // This branch runs on the main thread. Splitting keeps a trailing empty part,
                    // so "a\nb\n" gives three rows: "a", "b" and an empty one; any "\r" stays in
                    // the rows.
                    val split = decryptContent.split("\n")
                    progress.visibility = View.GONE
                    adapter.setNewData(split)
                }
            } else {
                // A downloaded bundle is read from the file system by its absolute path;
                // loadStream closes the stream once it has been read.
                val fileInputStream = FileInputStream(File(filePath))
                loadStream(fileInputStream)
            }
        } else {
            Toast.makeText(this, "filePath is null", Toast.LENGTH_LONG).show()
        }
        AppMethodBeat.o(1956);
    }

    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5690, 2).isSupported) {
            return
        }
        AppMethodBeat.i(1958);
        super.onDestroy()
        // Disposing stops delivery of a result that arrives after the activity has been destroyed.
        disposables?.dispose()
        AppMethodBeat.o(1958);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 5690, 6).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    class JsLineAdapter : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_briralio_js_line, null) {
        /**
         * A null item leaves the row's text view as it was.
         */
        override fun convert(helper: BaseViewHolder, item: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(helper, item), this, false, 5683, 0).isSupported) {
                return
            }
            AppMethodBeat.i(1944);
            if (item != null) {
                helper.setText(R.id.text, item)
            }
            AppMethodBeat.o(1944);
        }

    }

    /**
     * create subscribe source from action
     */
    class CallableSource<T : Any>(private val block: () -> T) : ObservableOnSubscribe<T> {
        /**
         * Emits exactly one value, the result of block; a throw from block reaches the error
         * consumer given to subscribe.
         */
        override fun subscribe(emitter: ObservableEmitter<T>) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(emitter), this, false, 5684, 0).isSupported) {
                return
            }
            AppMethodBeat.i(1946);
            emitter.onNext(block())
            AppMethodBeat.o(1946);
        }
    }

    /**
     * handle result
     */
    class ResultConsumer<T>(private val onResult: (T) -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 5685, 0).isSupported) {
                return
            }
            AppMethodBeat.i(1947);
            onResult.invoke(t)
            AppMethodBeat.o(1947);
        }
    }

    /**
     * handle error
     */
    class ErrorConsumer(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
        /**
         * Goes through handleError, whose guard can return before onError is called.
         */
        override fun accept(t: Throwable) {
            AppMethodBeat.i(1948);
            handleError(t)
            AppMethodBeat.o(1948);
        }

        private fun handleError(it: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 5686, 0).isSupported) {
                return
            }
            AppMethodBeat.i(1949);
            onError.invoke(it)
            AppMethodBeat.o(1949);
        }

    }
}
