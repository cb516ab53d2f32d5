package app.im.status

import android.app.Application
import app.user2.UserManager
import com.bx.baseim.recent.IMRecentContact
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.authority.AuthorityCenter
import com.bx.im.repository.request.ActiveStatus
import com.bx.im.repository.request.ActiveStatusRequest
import com.bx.im.ui.StatusNaviResult
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import androidx.lifecycle.MutableLiveData

abstract class StatusNaviViewModel(application: Application) : BXBaseViewModel(application) {

	// 状态栏导航结果
	val statusNaviLiveData = MutableLiveData<StatusNaviResult?>()
	// 等待导航的 contactId
	var pendingContactId: String? = null

	fun loadActiveStatus(contactId: String, position: Int, uid: String?, contact: IMRecentContact?) {
		val subscriber = object : ResultSubscriber<ActiveStatus?>() {

			override fun onSuccesses(model: ActiveStatus?) {
				super.onSuccesses(model)
				// A null model leaves pendingContactId set and posts nothing.
				if (model != null && pendingContactId == contactId) {
					statusNaviLiveData.setValue(StatusNaviResult(contactId).apply {
						scheme = model.scheme
						this.position = position
					})
					pendingContactId = null
				}
			}

			override fun onError(e: Throwable) {
				super.onError(e)
				resolveAndNavigate(contactId, position, uid, contact)
			}

			override fun onFailure(code: String?, msg: String?) {
				super.onFailure(code, msg)
				resolveAndNavigate(contactId, position, uid, contact)
			}
		}
		ImApiRepository.updateActiveStatus(ActiveStatusRequest(contactId)).subscribeWith(subscriber)
		register(subscriber)
	}

	fun resolveAndNavigate(contactId: String, position: Int, uid: String?, contact: IMRecentContact?) {
		if (contactId == pendingContactId) {
			var targetUid = uid
			// The uid is taken from the argument first, then AuthorityCenter, then the last
			// message's extension. Example: own uid A, extension uid A and toUid B, so B is used.
			if (targetUid.isNullOrEmpty()) {
				targetUid = AuthorityCenter.getToUid(contactId)
				if (targetUid.isNullOrEmpty() && contact != null) {
					contact.lastMessage?.let {
						val ext = it.remoteExtension ?: return@let
						targetUid = ext["uid"] as? String
						if (!targetUid.isNullOrEmpty() && targetUid == UserManager.getInstance().uid) {
							targetUid = ext["toUid"] as? String
						}
					}
				}
			}
			// If no uid is found nothing is posted, but the pending id is still cleared.
			if (!targetUid.isNullOrEmpty()) {
				postNavigation(contactId, targetUid, position)
			}
			pendingContactId = null
		}
	}

	fun postNavigation(contactId: String, targetUid: String?, position: Int) {
		statusNaviLiveData.setValue(StatusNaviResult(contactId).apply {
			scheme = "exampleapp://plugin/UserDetail?uid=" + targetUid
			this.position = position
		})
	}

	fun clear() {
		pendingContactId = null
		statusNaviLiveData.setValue(null)
	}
}
