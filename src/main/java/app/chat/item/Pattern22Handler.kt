/*
 * Binds rich text into a list item and reacts to taps on its clickable spans. Every tap that
 * carries a non-empty action is tracked with the model's order uuid and type. Only the jumpScheme
 * action then routes to the tapped scheme through ARouter. The handler is a Function3, so it can
 * be passed as a bind callback; invoke forwards to bind, which installs a new JumpClickListener on
 * each bind. The listener reaches the handler's tracking and routing through the companion's
 * static helpers.
 */
package app.chat.item

import android.view.View

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.UIPattern22Model
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.im.ViewIds
import logging.Logger2
import track.Tracker
import kotlin.jvm.functions.Function3

class Pattern22Handler(private val patternModel: UIPattern22Model) :
	Function3<BaseHolder, String, Int, Unit> {

	/**
	 * Lets the handler be used wherever a (holder, data, position) callback is expected.
	 */
	override fun invoke(holder: BaseHolder, data: String, position: Int) {
		AppMethodBeat.i(172491)
		bind(holder, data, position)
		AppMethodBeat.o(172491)
	}

	companion object {

		init {
			AppMethodBeat.i(172496)
			AppMethodBeat.o(172496)
		}

		@JvmStatic
		fun trackClickFromText(handler: Pattern22Handler, text: String?) {
			AppMethodBeat.i(172497)
			handler.trackButtonClick(text)
			AppMethodBeat.o(172497)
		}

		@JvmStatic
		fun jumpSchemeFromText(handler: Pattern22Handler, scheme: String?) {
			AppMethodBeat.i(172498)
			handler.jumpScheme(scheme)
			AppMethodBeat.o(172498)
		}
	}

	private class JumpClickListener(
		private val richText: JRichTextView,
		private val handler: Pattern22Handler,
		dataText: String
	) : JRichTextView.OnTextClickListener {

		override fun onTextClick(scheme: String?, action: String?) {
			val patchResult =
				PatchDispatcher.dispatch(arrayOf<Any?>(scheme, action), this, false, 1857, 0)
			if (!patchResult.isSupported) {
				AppMethodBeat.i(172489)
				// A null or empty action ends here, with no tracking and no navigation.
				if (TextUtils.isEmpty(action)) {
					AppMethodBeat.o(172489)
					return
				}
				// The tracked button label is the rich text view's whole current text, not only
				// the tapped span.
				trackClickFromText(handler, richText.text?.toString())
				// Any action other than jumpScheme is tracked but does not navigate.
				if (action != "jumpScheme") {
					AppMethodBeat.o(172489)
					return
				}
				jumpSchemeFromText(handler, scheme)
				AppMethodBeat.o(172489)
			}
		}
	}

	fun bind(holder: BaseHolder, data: String, position: Int) {
		val patchResult =
			PatchDispatcher.dispatch(arrayOf<Any?>(holder, data, position), this, false, 1858, 0)
		if (!patchResult.isSupported) {
			AppMethodBeat.i(172490)
			// If the holder has no richText view, nothing is bound. The cast expects that view to
			// be a JRichTextView.
			holder.getView<View>(ViewIds.richText)?.let {
				val jRichTextView = it as JRichTextView
				jRichTextView.setRichText(data)
				// Each bind replaces the previous listener, so a recycled holder always acts for
				// the current handler.
				jRichTextView.setOnTextClickListener(JumpClickListener(jRichTextView, this, data))
			}
			AppMethodBeat.o(172490)
		}
	}

	fun jumpScheme(url: String?) {
		val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 1858, 1)
		if (!patchResult.isSupported) {
			AppMethodBeat.i(172492)
			// A null url does nothing. A routing exception is caught and logged instead of
			// propagating into the click callback.
			url?.let { u ->
				try {
					ARouter.getInstance()
						.build(u)
						.navigation()
				} catch (e: Exception) {
					Logger2.d("MsgVHPattern22 jumpScheme error $e ")
				}
			}
			AppMethodBeat.o(172492)
		}
	}

	fun trackButtonClick(buttonText: String?) {
		val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(buttonText), this, false, 1858, 2)
		if (!patchResult.isSupported) {
			AppMethodBeat.i(172493)
			// No event is sent when the model type is null or empty.
			if (patternModel.type.isNullOrEmpty()) {
				AppMethodBeat.o(172493)
			} else {
				// uuid and button may be null here, and the map accepts null values.
				val baseMap = HashMap<String, String?>(4).apply {
					put("uuid", patternModel.orderUuid)
					put("type", patternModel.type)
					put("button", buttonText)
				}
				Tracker.trackEvent("page_MessageChat", "ElementId-6A5247BF", baseMap)
				AppMethodBeat.o(172493)
			}
		}
	}
}
