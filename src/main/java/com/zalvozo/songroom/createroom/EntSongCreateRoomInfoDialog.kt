/*
 * Shows a dialog that takes a room name and sends a create-room request. When the view is created,
 * the name field is filled from a shared create-room model. A text watcher turns the finish button
 * on or off, and the back key is consumed, so the close button and its confirm dialog are the only
 * way out. The `creating` flag allows one request at a time. On success the dialog dismisses,
 * passes the result to the callback and logs a tracking event. Pending subscriptions sit in a
 * composite that is cleared when the view is destroyed.
 */
package com.zalvozo.songroom.createroom

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.repository.model.CreateRoomDTO
import com.zalvozo.songroom.widget.DarkConfirmDialog
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.lux.widget.LuxTextFiled

import track.Tracker

import meta.ResourceIds as ResourceUtils

import io.reactivex.disposables.CompositeDisposable

class EntSongCreateRoomInfoDialog(private val callback: CreateDialogCallback) : BaseKotlinDialogFragment() {
    private var composite: CompositeDisposable = CompositeDisposable()
    /**
     * Set before each request and cleared on failure, on error or when the view is destroyed. A
     * successful request leaves it set, because the dialog is then dismissed.
     */
    private var creating = false

    override fun getLayoutResId(): Int {
        return R.layout.entps_edit_room_info
    }

    override fun onDestroyView() {
        AppMethodBeat.i(28878)
        // Clearing disposes any request still in flight, so its handlers cannot call requireView
        // after the view is gone; requireView would throw at that point.
        composite.clear()
        creating = false
        super.onDestroyView()
        AppMethodBeat.o(28878)
    }

    private fun initEvent() {
        AppMethodBeat.i(28849)
        // If the monitor, the container or the model is missing, the safe-call chain passes null.
        // The watcher is added only after this line, so the prefill does not run afterTextChanged,
        // and the finish button keeps its state from the layout until the user edits.
        requireView().findViewById<LuxTextFiled>(R.id.ltfName).editText.setText(EntSongRoomMonitor.getInstance()?.container?.getData(CRoomCreateModel::class.java)?.getRoomTitle())
        requireView().findViewById<LuxTextFiled>(R.id.ltfName).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                AppMethodBeat.i(28765)
                // Only spaces are trimmed before checking for an empty name
                if (requireView().findViewById<LuxTextFiled>(R.id.ltfName).editText.text?.trim(' ')?.isNotEmpty() == true) {
                    // Full-opacity background and text colour when enabled, half-opacity when
                    // disabled. For example, "  " disables the button, while " a " enables it.
                    requireView().findViewById<TextView>(R.id.tvFinish).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tvFinish).setBackgroundResource(R.drawable.ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_100)
                    requireView().findViewById<TextView>(R.id.tvFinish).setTextColor(ResourceUtils.getColor(R.color.lux_c12))
                } else {
                    requireView().findViewById<TextView>(R.id.tvFinish).isEnabled = false
                    requireView().findViewById<TextView>(R.id.tvFinish).setBackgroundResource(R.drawable.ents_gradient_3cc8ff_to_b445ff_radius_22_alpha_50)
                    requireView().findViewById<TextView>(R.id.tvFinish).setTextColor(ResourceUtils.getColor(R.color.lux_c12_50))

                }
                AppMethodBeat.o(28765)
            }
        })

        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener { showConfirmDialog() }
        requireView().findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            // Stops a second tap from sending a duplicate request while the first is still
            // pending.
            if (creating) return@setOnClickListener
            creating = true
            AppMethodBeat.i(28795)
            // The name is sent exactly as typed, without trimming, even though the enable check
            // trims spaces.
            composite.add(ENTSongRoomApi.createRoom(
                2,
                requireView().findViewById<LuxTextFiled>(R.id.ltfName).text.toString(),
                "",
                ""
            )
                    .subscribeWith(object : ResultSubscriber<CreateRoomDTO>() {
                        override fun onFailure(responseResult: ResponseResult<CreateRoomDTO>?) {
                            AppMethodBeat.i(28784)
                            // The flag is reset so the user can tap finish again. Only this
                            // failure path notifies the callback and shows the server message.
                            creating = false
                            super.onFailure(responseResult)
                            callback.onFailure()
                            responseResult?.msg?.let { toast(it) }
                            AppMethodBeat.o(28784)
                        }

                        override fun onError(e: Throwable) {
                            // An error only resets the flag; no callback is made and no toast is
                            // shown here.
                            creating = false
                            super.onError(e)
                        }

                        override fun onSuccess(responseResult: ResponseResult<CreateRoomDTO>) {
                            AppMethodBeat.i(28782)
                            super.onSuccess(responseResult)
                            // The dialog is dismissed before the callback receives the created
                            // room.
                            dismiss()
                            callback.onCreateSuccess(responseResult.data)
                            performTracker(responseResult.data)
                            AppMethodBeat.o(28782)
                        }
                    }))
            AppMethodBeat.o(28795)
        }
        AppMethodBeat.o(28849)
    }

    private fun performTracker(createRoomDTO: CreateRoomDTO) {
        AppMethodBeat.i(28851)
        Tracker.track(
            "PageId-HF5GBE96",
            "ElementId-227BFC86",
            HashMap<String, String>().apply {
                // A null room id is logged as an empty string.
                put("room_id", createRoomDTO.roomId ?: "")
                put("room_name", requireView().findViewById<LuxTextFiled>(R.id.ltfName).text.toString())
            })
        AppMethodBeat.o(28851)
    }

    private fun showConfirmDialog() {
        AppMethodBeat.i(28853)
        // The first action does nothing, so the user stays in the editor. The second tells the
        // callback and then closes this dialog.
        DarkConfirmDialog(
            "放弃本次编辑？",
            "继续编辑",
            "放弃",
            {},
            {
                callback.onDismiss()
                dismiss()
            }
        ).show(activity?.supportFragmentManager)
        AppMethodBeat.o(28853)
    }

    override fun windowMode(): Int {
        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(28844)
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true consumes every back-key event, both down and up, so the back key
                // never closes the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        })
        AppMethodBeat.o(28844)
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object{
        fun newInstance(callback: CreateDialogCallback): EntSongCreateRoomInfoDialog {
            AppMethodBeat.i(28743)
            val bundle = Bundle()
            // The callback goes through the constructor; the arguments bundle is empty.
            val fragment = EntSongCreateRoomInfoDialog(callback)
            fragment.arguments = bundle
            AppMethodBeat.o(28743)
            return fragment
        }
    }

    /**
     * onCreateSuccess runs after a successful create, onFailure only for a server failure result
     * (not onError), and onDismiss only when the user confirms abandoning the edit.
     */
    interface CreateDialogCallback{
        fun onCreateSuccess(createRoomDTO: CreateRoomDTO)
        fun onFailure()
        fun onDismiss()
    }
}
