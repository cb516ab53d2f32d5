/*
 * Edits a group announcement on a screen opened through a router path; the group id, starting text
 * and length limit come from injected extras and the bundle. initView fills the edit box and
 * attaches a text watcher. The watcher turns the toolbar publish item on only when the trimmed
 * text differs from the starting announcement, and shows a remaining-character counter once fewer
 * than ten characters are left. Publishing locks the screen and passes the trimmed text to the
 * view model. The observer set up in initViewModel then either leaves for a preview or group-info
 * screen, or restores editing on failure. Close, back and the exit dialog all go through
 * confirmExit, and each method first asks PatchDispatcher and returns early when it reports the
 * call as supported.
 */
package com.bx.im.group.announcement

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.im.repository.model.ModifyGroupInfoResult
import com.bx.im.utils.IMRouterInterceptor
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.toolbar.ToolbarItem
import ui.dialog2.AlertDialogHelper
import app.group.event.GroupInfoChangeEvent
import app.fragments.FragmentUtils
import keyboard.TextViewUtils
import org.greenrobot.eventbus.EventBus
import res.R
import app.lux2.LuxToast
import app.text2.setVisible

@Route(path = "/message/groupChatPlacardEdit")
class GroupAnnouncementEditActivity : BXBaseActivity() {

    /**
     * publishItem and closeItem are kept so that disableEditing and enableEditing can detach and
     * reattach their click listeners. They stay null if luxToolbar is null when the toolbar is
     * built, and every use of them is null-safe.
     */
    private var publishItem: ToolbarItem? = null
    private var closeItem: ToolbarItem? = null

    /**
     * Set by ARouter injection in onCreate and set again from the bundle in initExtra. Publishing
     * and the result observer stop without doing anything when it is null.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = null

    /**
     * The starting text. A null value seeds the edit box as empty. The change checks in
     * afterTextChanged and confirmExit compare against it unmodified.
     */
    @JvmField
    @Autowired(name = "announcementContent")
    var announcement: String? = null

    /**
     * Limit used for the hint, the remaining counter and the InputFilter.LengthFilter. initExtra
     * passes the current value as the default, so 500 remains only when neither injection nor the
     * bundle supplies the key.
     */
    @JvmField
    @Autowired(name = "maxAnnouncementWord")
    var maxAnnouncementWord: Int = 500

    /**
     * Handler on the main looper, built by the lazy on first access. The result observer posts the
     * delayed preview navigation on it, and onDestroy clears all of its callbacks.
     */
    private val handlerLazy: Lazy<Handler> = lazy(object : () -> Handler {
        override fun invoke(): Handler {
            // A supported dispatch supplies the Handler. Otherwise a main-looper Handler is built
            // between the paired AppMethodBeat calls.
            val patchRet = com.velvatra.avenger.base.PatchDispatcher.dispatch(
                    arrayOf(),
                    this, false, 1197, 0
            )
            if (patchRet.isSupported)
                return patchRet.result as Handler
            AppMethodBeat.i(163303)
            val value = Handler(Looper.getMainLooper())
            AppMethodBeat.o(163303)
            return value
        }
    })

    /**
     * Routes through the dispatcher first and then falls back to handlerLazy, so every caller that
     * reaches the fallback shares one Handler per activity instance.
     */
    private val handler: Handler
        get() {
            val patchRet = com.velvatra.avenger.base.PatchDispatcher.dispatch(
                    arrayOf(),
                    this, false, 1206, 0
            )
            if (patchRet.isSupported)
                return patchRet.result as Handler
            AppMethodBeat.i(163368)
            val value = handlerLazy.value
            AppMethodBeat.o(163368)
            return value
        }

    /**
     * Scoped to this activity through ViewModelProvider, so the publish listener and the result
     * observer in initViewModel work with the same instance.
     */
    private val viewModelLazy: Lazy<GroupAnnouncementViewModel> = lazy(object : () -> GroupAnnouncementViewModel {
        override fun invoke(): GroupAnnouncementViewModel {
            val patchRet = com.velvatra.avenger.base.PatchDispatcher.dispatch(
                    arrayOf(),
                    this, false, 1193, 0
            )
            if (patchRet.isSupported)
                return patchRet.result as GroupAnnouncementViewModel
            AppMethodBeat.i(163282)
            val value = ViewModelProvider(this@GroupAnnouncementEditActivity).get(GroupAnnouncementViewModel::class.java)
            AppMethodBeat.o(163282)
            return value
        }
    })

    /**
     * Uses the same dispatch-then-lazy pattern as handler, with a different dispatch index.
     */
    private val viewModel: GroupAnnouncementViewModel
        get() {
            val patchRet = com.velvatra.avenger.base.PatchDispatcher.dispatch(
                    arrayOf(),
                    this, false, 1206, 1
            )
            if (patchRet.isSupported)
                return patchRet.result as GroupAnnouncementViewModel
            AppMethodBeat.i(163369)
            val value = viewModelLazy.value
            AppMethodBeat.o(163369)
            return value
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_announcement_edit
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun needStateLayout(): Boolean {
        return true
    }

    /**
     * Injection runs before super.onCreate, so the three extras are already in the fields when the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(savedInstanceState),
                        this, false, 1206, 2
                ).isSupported)
            return
        AppMethodBeat.i(163370)
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        AppMethodBeat.o(163370)
    }

    /**
     * Reads the same three keys straight from the bundle and overwrites the injected values. A
     * missing string key leaves null. A missing int keeps the current limit; for example, an
     * injected 200 stays 200 when the bundle has no "maxAnnouncementWord".
     */
    override fun initExtra(bundle: Bundle) {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(bundle),
                        this, false, 1206, 3
                ).isSupported)
            return
        AppMethodBeat.i(163371)
        super.initExtra(bundle)
        groupId = bundle.getString("groupId")
        announcement = bundle.getString("announcementContent")
        maxAnnouncementWord = bundle.getInt("maxAnnouncementWord", maxAnnouncementWord)
        AppMethodBeat.o(163371)
    }

    /**
     * Adds a close item on the left that calls confirmExit. Adds a publish item on the right that
     * starts in the disabled colour with no listener, so it does nothing until the text watcher
     * enables it.
     */
    override fun initToolbar() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 4
                ).isSupported)
            return
        AppMethodBeat.i(163373)
        super.initToolbar()
        // When luxToolbar is null, no items are created or stored.
        luxToolbar?.let { tb ->
            val closeItem = ToolbarItem(0, R.string.announcementEditClose).apply {
                this.setTextColor(com.velvatra.lux.utils.getColor(R.color.announcementCloseText))
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                        arrayOf(v),
                                        this, false, 1198, 0
                                ).isSupported)
                            return
                        AppMethodBeat.i(163310)
                        confirmExit()
                        AppMethodBeat.o(163310)
                    }
                })
            }.also {
                this@GroupAnnouncementEditActivity.closeItem = it
            }
            tb.setTitle(com.velvatra.lux.utils.getString(R.string.announcementEditTitle))
            // No click listener is attached here; afterTextChanged attaches publishClickListener
            // once the text differs from the original.
            val publishItem = ToolbarItem(0, R.string.announcementPublish).apply {
                this.setTextColor(com.velvatra.lux.utils.getColor(R.color.announcementPublishDisabled))
            }.also {
                this@GroupAnnouncementEditActivity.publishItem = it
            }
            tb.addLeftItem(closeItem)
            tb.addRightItem(publishItem)
        }
        AppMethodBeat.o(163373)
    }

    /**
     * Sets up the edit box: the hint with the limit, the initial counter, the watcher,
     * tap-to-focus on the container, the length filter, the starting text and cursor, and a
     * keyboard task posted 500 ms later.
     */
    override fun initView() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 5
                ).isSupported)
            return
        AppMethodBeat.i(163378)
        super.initView()
        // maxAnnouncementWord is the format string's only argument. If getString yields null, the
        // hint is set to null.
        findViewById<EditText>(R.id.announcementEdit).hint =
                com.velvatra.lux.utils.getString(R.string.announcementEditHint)?.let {
                    String.format(it, maxAnnouncementWord)
                }

        // Remaining characters, clamped at zero. For example, a limit of 500 and a 120-character
        // announcement give 380, while a 600-character announcement gives 0 rather than -100.
        var curent = (maxAnnouncementWord - (announcement?.length ?: 0))
                .let {
                    if (it < 0)
                        0
                    else
                        it
                }
        findViewById<TextView>(R.id.surplusLengthTv).text = "$curent"

        // The watcher is attached before setText further down. Seeding the starting text therefore
        // runs afterTextChanged once, which sets the publish state and the counter visibility for
        // that text.
        findViewById<EditText>(R.id.announcementEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                arrayOf(s),
                                this, false, 1199, 0
                        ).isSupported)
                    return
                AppMethodBeat.i(163319)
                (publishItem)?.let {
                    // The trimmed text is compared with the untrimmed announcement. For example,
                    // with an original of "hello", typing "hello " trims back to "hello", so
                    // publish stays disabled and its listener is removed; any other text sets the
                    // enabled colour and attaches publishClickListener.
                    val content = s?.toString()?.trim()
                    if (content == announcement) {
                        it.setTextColor(com.velvatra.lux.utils.getColor(R.color.announcementPublishDisabled))
                        it.setOnClickListener(null)
                    } else {
                        it.setTextColor(com.velvatra.lux.utils.getColor(R.color.announcementPublishEnabled))
                        it.setOnClickListener(publishClickListener)
                    }
                }
                // Recomputed from the raw length, which still counts the surrounding whitespace
                // that publishing trims away.
                curent = (maxAnnouncementWord - (s?.length ?: 0))
                        .let {
                            if (it < 0)
                                0
                            else
                                it
                        }
                // The counter is shown only below ten. For example, a limit of 500 with 493
                // characters gives 7, which is shown; 480 characters gives 20, which hides the
                // counter.
                if (curent < 10) {
                    findViewById<TextView>(R.id.surplusLengthTv).text = "$curent"
                    findViewById<TextView>(R.id.surplusLengthTv).setVisible(true)
                } else {
                    findViewById<TextView>(R.id.surplusLengthTv).setVisible(false)
                }
                AppMethodBeat.o(163319)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // A tap anywhere in the container opens the keyboard on the edit box.
        findViewById<View>(R.id.announcementEditContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                arrayOf(v),
                                this, false, 1200, 0
                        ).isSupported)
                    return
                AppMethodBeat.i(163321)
                TextViewUtils.showKeyboard(findViewById(R.id.announcementEdit))
                AppMethodBeat.o(163321)
            }
        })
        // The filter is installed before setText, so TextView applies it to the seeded text as
        // well. A starting announcement longer than the limit is cut to the limit, which then
        // differs from announcement and enables publish.
        findViewById<EditText>(R.id.announcementEdit).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(
                maxAnnouncementWord
        ))
        // The keyboard task posted just below is removed again in onDestroy if the activity is
        // destroyed within the 500 ms.
        findViewById<EditText>(R.id.announcementEdit).setText(announcement ?: "")
        // move cursor to tail
        findViewById<EditText>(R.id.announcementEdit)
                .setSelection(findViewById<EditText>(R.id.announcementEdit).text.toString().length)

        // show keyboard for user
        findViewById<EditText>(R.id.announcementEdit).postDelayed(showKeyboardTask, 500)
        AppMethodBeat.o(163378)
    }

    /**
     * Observes the update result for as long as the activity's lifecycle allows. Success branches
     * on whether the trimmed text is empty, and failure restores editing.
     */
    override fun initViewModel() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 7
                ).isSupported)
            return
        AppMethodBeat.i(163383)
        super.initViewModel()
        viewModel.getUpdateGroupAnnouncementLiveData().observe(this, object : Observer<ModifyGroupInfoResult> {
            override fun onChanged(result: ModifyGroupInfoResult) {
                if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                arrayOf(result),
                                this, false, 1202, 0
                        ).isSupported)
                    return
                AppMethodBeat.i(163328)
                // Success with text waits 2000 ms on handler, then opens the notice preview, posts
                // a GroupInfoChangeEvent and finishes. Success with empty text acts at once.
                if (result.isSuccess) {
                    LuxToast.showIcon("发布成功")
                    findViewById<EditText>(R.id.announcementEdit).let {
                        if (it.text.toString().trim().isNotEmpty()) {
                            val groupId = groupId
                            // A null groupId closes the AppMethodBeat bracket and returns. This
                            // leaves the screen locked by disableEditing and the activity open.
                            if (groupId == null) {
                                AppMethodBeat.o(163328)
                                return
                            }
                            // The runnable captures the local non-null groupId. onDestroy's
                            // removeCallbacksAndMessages(null) drops it if the activity goes away
                            // during the 2000 ms wait.
                            handler.postDelayed(object : Runnable {
                                override fun run() {
                                    if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                                    arrayOf(),
                                                    this, false, 1201, 0
                                            ).isSupported)
                                        return
                                    AppMethodBeat.i(163326)
                                    IMRouterInterceptor.openGroupNoticePreview(groupId)
                                    EventBus.getDefault().post(GroupInfoChangeEvent(groupId, 1))
                                    finish()
                                    AppMethodBeat.o(163326)
                                }
                            }, 2000)
                        } else {
                            val groupId = groupId
                            if (groupId == null) {
                                AppMethodBeat.o(163328)
                                return
                            }
                            // In this branch the third event argument is the trimmed text, which
                            // is empty. The activity then opens group info, sets result code 99
                            // and finishes without any delay.
                            EventBus.getDefault().post(GroupInfoChangeEvent(groupId, 1, it.text.toString().trim()))
                            IMRouterInterceptor.openGroupInfo(groupId)
                            setResult(99)
                            finish()
                        }
                    }
                } else {
                    // Restores the listeners and re-enables the edit box; the typed text stays as
                    // it was.
                    enableEditing()
                }
                AppMethodBeat.o(163328)
            }
        })
        AppMethodBeat.o(163383)
    }

    /**
     * super.onDestroy runs first. Then the pending keyboard task and every callback on handler,
     * including the delayed navigation, are removed so none of them runs after destruction.
     */
    override fun onDestroy() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 6
                ).isSupported)
            return
        AppMethodBeat.i(163381)
        super.onDestroy()
        findViewById<EditText>(R.id.announcementEdit).removeCallbacks(showKeyboardTask)
        handler.removeCallbacksAndMessages(null)
        AppMethodBeat.o(163381)
    }

    /**
     * Posted from initView with a 500 ms delay and removed in onDestroy.
     */
    private val showKeyboardTask = object : Runnable {
        override fun run() {
            if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                            arrayOf(),
                            this, false, 1203, 0
                    ).isSupported)
                return
            AppMethodBeat.i(163329)
            TextViewUtils.showKeyboard(findViewById(R.id.announcementEdit))
            AppMethodBeat.o(163329)
        }
    }

    /**
     * Attached by afterTextChanged when the text differs and by enableEditing. It locks the screen
     * before sending the trimmed text, so further taps on publish or close do nothing until the
     * observer in initViewModel handles the result.
     */
    private val publishClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                            arrayOf(v),
                            this, false, 1204, 0
                    ).isSupported)
                return
            AppMethodBeat.i(163339)
            val groupId = groupId
            if (groupId == null) {
                AppMethodBeat.o(163339)
                return
            }
            disableEditing()
            viewModel.updateGroupAnnouncement(
                    groupId,
                    findViewById<EditText>(R.id.announcementEdit).text.toString().trim(),
                    true,
                    this@GroupAnnouncementEditActivity
            )
            AppMethodBeat.o(163339)
        }
    }

    /**
     * Compares the raw, untrimmed text with announcement; a null announcement always counts as
     * changed. When the text differs, a dialog offers a neutral button that only dismisses and a
     * positive button that finishes. Otherwise the activity finishes at once.
     */
    private fun confirmExit() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 8
                ).isSupported)
            return
        AppMethodBeat.i(163388)
        val changed =
                findViewById<EditText>(R.id.announcementEdit).text.toString().let {
                    it != announcement
                }
        if (changed) {
            val builder = AlertDialogHelper.Builder(this)
            builder.setTitle("退出群公告编辑？")
            builder.setMessage("退出后编辑内容不会保存")
            builder.setNeutralButton("继续编辑", DismissClickListener)
            builder.setPositiveButton("退出", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                    arrayOf(dialog, which),
                                    this, false, 1196, 0
                            ).isSupported)
                        return
                    AppMethodBeat.i(163298)
                    finish()
                    AppMethodBeat.o(163298)
                }
            }).show()
        } else
            finish()
        AppMethodBeat.o(163388)
    }

    /**
     * Clears both toolbar listeners and disables the edit box while an update is pending.
     * onBackPressed still reaches confirmExit.
     */
    private fun disableEditing() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 11
                ).isSupported)
            return
        AppMethodBeat.i(163396)
        publishItem?.setOnClickListener(null)
        closeItem?.setOnClickListener(null)
        findViewById<EditText>(R.id.announcementEdit).apply {
            clearFocus()
            isEnabled = false
        }
        AppMethodBeat.o(163396)
    }

    /**
     * Reverses disableEditing: it attaches a new close listener that calls confirmExit and returns
     * focus to the edit box. publishClickListener is attached whether or not the text still
     * differs from the original.
     */
    private fun enableEditing() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 12
                ).isSupported)
            return
        AppMethodBeat.i(163400)
        publishItem?.setOnClickListener(publishClickListener)
        closeItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                                arrayOf(v),
                                this, false, 1205, 0
                        ).isSupported)
                    return
                AppMethodBeat.i(163346)
                confirmExit()
                AppMethodBeat.o(163346)
            }
        })
        findViewById<EditText>(R.id.announcementEdit).apply {
            isEnabled = true
            requestFocus()
        }
        AppMethodBeat.o(163400)
    }

    /**
     * A single shared object used by every confirmExit dialog; it only dismisses the dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                            arrayOf(dialog, which),
                            this, false, 1195, 0
                    ).isSupported)
                return
            AppMethodBeat.i(163296)
            dialog.dismiss()
            AppMethodBeat.o(163296)
        }
    }

    /**
     * Unlike the other overrides, this one reports through AppMethodBeat.at instead of the i/o
     * pair.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(hasFocus), this, false, 1206, 16).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    /**
     * Back uses the same unsaved-change check as the close item.
     */
    override fun onBackPressed() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 9
                ).isSupported)
            return
        AppMethodBeat.i(163390)
        confirmExit()
        AppMethodBeat.o(163390)
    }

    /**
     * finish is reached from confirmExit, the dialog and both success branches of the observer.
     * super.finish is skipped when FragmentUtils.isActivityFinished returns true.
     */
    override fun finish() {
        if (com.velvatra.avenger.base.PatchDispatcher.dispatch(
                        arrayOf(),
                        this, false, 1206, 10
                ).isSupported)
            return
        AppMethodBeat.i(163393)
        if (!FragmentUtils.isActivityFinished(this))
            super.finish()
        AppMethodBeat.o(163393)
    }

    /**
     * The companion's init only runs a paired AppMethodBeat call with nothing between the two
     * calls.
     */
    companion object {
        init {
            AppMethodBeat.i(163405)
            AppMethodBeat.o(163405)
        }
    }

}
