package aboutme

import com.mt.aboutme.fragment.FollowAction
import com.mt.aboutme.net.response.relation.FollowSource
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber

import aboutme.api.FollowRepository

import app.lifecycle4.b0_2
import app.lifecycle4.v_2

import follow.FollowResult

class FollowViewModel : b0_2() {

    private val followState = v_2<FollowResult>()
    private val subscriptions = za0.b()

    override fun onCleared() {
        super.onCleared()
        subscriptions.d()
    }

    fun follow(toUid: String, action: FollowAction) {
        // The source is always SOURCE_FANS, whichever action is passed.
        val ob = FollowRepository.follow(toUid, FollowSource.SOURCE_FANS, action)
        val sub = object : ResultSubscriber<String>() {
            override fun onSuccess(responseResult: ResponseResult<String>) {
                super.onSuccess(responseResult)
                // The second argument is true only for ADD. Any other action gives false.
                followState.n(FollowResult(toUid, action == FollowAction.ADD))
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                showToast(msg)
            }
        }
        ob.e0(sub)
        // The subscriber is held in subscriptions until onCleared.
        register(sub)
    }

    fun register(subscription: za0.c?) {
        // A null subscription throws NullPointerException here.
        subscriptions.b(subscription!!)
    }

    fun getFollowState(): v_2<FollowResult> {
        return followState
    }
}
