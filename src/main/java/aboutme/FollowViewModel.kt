/*
 * Sends follow or unfollow requests and publishes each success to observers of getFollowState.
 * follow subscribes a ResultSubscriber to the repository call and adds it to a
 * CompositeDisposable, which onCleared clears so that pending requests are dropped once the
 * ViewModel is gone.
 */
package aboutme

import com.mt.aboutme.fragment.FollowAction
import com.mt.aboutme.net.response.relation.FollowSource
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber

import aboutme.api.FollowRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import follow.FollowResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FollowViewModel : ViewModel() {

    private val followState = MutableLiveData<FollowResult>()
    private val subscriptions = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

    fun follow(toUid: String, action: FollowAction) {
        // The source is always SOURCE_FANS here, whatever the caller passes.
        val ob = FollowRepository.follow(toUid, FollowSource.SOURCE_FANS, action)
        val sub = object : ResultSubscriber<String>() {
            override fun onSuccess(responseResult: ResponseResult<String>) {
                super.onSuccess(responseResult)
                // postValue may be called from any thread. The boolean is true only when action is
                // ADD, so any other action posts false.
                followState.postValue(FollowResult(toUid, action == FollowAction.ADD))
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                showToast(msg)
            }
        }
        ob.subscribeWith(sub)
        register(sub)
    }

    fun register(subscription: Disposable?) {
        subscriptions.add(subscription!!)
    }

    fun getFollowState(): MutableLiveData<FollowResult> {
        return followState
    }
}
