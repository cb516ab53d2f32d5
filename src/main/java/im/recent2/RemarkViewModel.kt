/*
 * Keeps RemarkCache in step with the remark table. On creation it takes the DAO's allRemarks
 * LiveData and observes it, so each emission replaces the cache through updateAll and sets
 * doneState to true. The observer is removed in onCleared.
 */
package im.recent2

import android.app.Application
import androidx.lifecycle.LiveData
import app.im.convert2.RemarkCache
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.mt.aboutme.database.BXDatabase
import com.mt.aboutme.database.entity.RemarkEntity
import data.remark.RemarkDao

class RemarkViewModel(application: Application) : BXBaseViewModel(application){
    private val remarks : LiveData<List<RemarkEntity>>
    val doneState : MutableLiveData<Boolean> = MutableLiveData()
    private val remarkObserver : Observer<List<RemarkEntity>> = object : Observer<List<RemarkEntity>>{
        override fun onChanged(list: List<RemarkEntity>?) {
            RemarkCache.updateAll(list)
            // LiveData delivers onChanged on the main thread, which is where setting value
            // directly is allowed.
            doneState.value = true
        }
    }
    init {
        val database : BXDatabase = BXDatabase.getInstance()
        val remarkDao : RemarkDao = database.remarkDao
        remarks = remarkDao.allRemarks
        // observeForever has no lifecycle owner, so it stays active until onCleared removes it.
        remarks.observeForever(remarkObserver)
    }
    override fun onCleared() {
        remarks.removeObserver(remarkObserver)
        super.onCleared()
    }
}
