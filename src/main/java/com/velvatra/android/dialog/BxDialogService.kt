/*
 * Declares the dialog service contract, covering scene start plus popup show, action and result
 * tracking, as an ARouter IProvider.
 */
package com.velvatra.android.dialog

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface BxDialogService : IProvider {

    fun trackPopupResult(type: String?, pop_scheme: String?, appkitContentId: String?,
                         photoload_result: String?)

    fun onSceneStart(scene: String?, isColdBoot: Boolean)

    fun trackPopupShow(pop_scheme: String?, appkitContentId: String?, type: String?)

    fun trackPopupAction(pop_scheme: String?, appkitContentId: String?, type: String?,
                         photoload_result: String?)

    /**
     * Empty default so implementers need not override the IProvider init hook.
     */
    override fun init(context: Context?) {
    }

}
