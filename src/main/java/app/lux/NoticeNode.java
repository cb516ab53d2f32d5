/*
 * Backs the script-side "LuxNoticeCell" component with a native LuxNoticeCell view that can hold
 * one child view on its end side. build creates the cell and registers this node as its
 * close-button listener. Property updates go through blend into blendCellProperty, which either
 * styles the cell or stores script callback ids. blend(JSObject) builds the end child from an
 * "endView" object the first time it appears and re-attaches it on every later such update, while
 * blendSubNode sends child updates to that same node. Taps on the close button or the end view
 * call back into script only when the matching callback id is non-empty.
 */
package app.lux;

import android.text.TextUtils;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.cell.LuxNoticeCell;

import com.github.midatix.jscore.JSObject;
import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.SuperNode;
import pub.doric.shader.ViewNode;

@DoricPlugin(name = "LuxNoticeCell")
public class NoticeNode extends SuperNode implements View.OnClickListener {
    /**
     * Callback id set by the "closeClick" property; null or empty means close taps are not
     * reported.
     */
    public String closeClickCallback;

    @Override
    public void blend(final View view, String s, JSValue jsValue) {
        // The cast holds because build returns the LuxNoticeCell made by createCell.
        AppMethodBeat.i(29622);
        blendCellProperty((LuxNoticeCell) view, s, jsValue);
        AppMethodBeat.o(29622);
    }

    @Override
    public void blendSubNode(JSObject node) {
        // If the dispatcher reports the call as handled, the rest of the method is skipped.
        if (PatchDispatcher.dispatch(new Object[]{node}, this, false, 6946, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(29618);
        String id = node.getProperty("id").asString().value();
        // getSubNodeById ignores the id, so the props always go to the end view node; before any
        // "endView" has been blended that node is null and the update is dropped.
        ViewNode viewNode = getSubNodeById(id);
        if (viewNode != null) {
            viewNode.blend(node.getProperty("props").asObject());
        }
        AppMethodBeat.o(29618);
    }

    @Override
    public View build() {
        AppMethodBeat.i(29623);
        LuxNoticeCell noticeCell = createCell();
        AppMethodBeat.o(29623);
        return noticeCell;
    }

    public NoticeNode(DoricContext doricContext) {
        super(doricContext);
    }

    // 唯一的子节点为右侧视图
    @Override
    public ViewNode getSubNodeById(String id) {
        return endViewNode;
    }

    /**
     * Applies one named property to the cell. Callback properties store a script callback id, the
     * other known properties call a cell setter only when the value has the expected type, and
     * unknown names fall through to the base blend.
     */
    public void blendCellProperty(final LuxNoticeCell noticeCell, String property, JSValue jsValue) {
        if (PatchDispatcher.dispatch(new Object[]{noticeCell, property, jsValue}, this, false, 6946, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29617);
        switch (property) {
            // 关闭按钮点击事件
            case "closeClick":
                if (jsValue.isString()) {
                    closeClickCallback = jsValue.asString().value();
                } else {
                    // Any non-string value, such as null or a number, clears the callback, so
                    // later close taps stay silent.
                    closeClickCallback = null;
                }
                break;
            // 文案颜色
            case "textColor":
                if (jsValue.isNumber()) {
                    noticeCell.setTextColor(jsValue.asNumber().toInt());
                }
                break;
            // 文案
            case "text":
                if (jsValue.isString()) {
                    noticeCell.setText(jsValue.asString().value());
                }
                break;
            // 单行显示
            case "singleLine":
                // Only a true value calls setSingleLine; false or a non-boolean leaves the cell's
                // line mode as it was.
                if (jsValue.isBoolean() && jsValue.asBoolean().value()) {
                    noticeCell.setSingleLine();
                }
                break;
            // 右侧视图点击事件
            case "endViewClick":
                if (jsValue.isString()) {
                    endViewClickCallback = jsValue.asString().value();
                } else {
                    endViewClickCallback = null;
                }
                break;
            case "showArrow":
                if (jsValue.isBoolean()) {
                    noticeCell.showArrow(jsValue.asBoolean().value());
                }
                break;
            case "showClose":
                if (jsValue.isBoolean()) {
                    noticeCell.showClose(jsValue.asBoolean().value());
                }
                break;
            default:
                super.blend(noticeCell, property, jsValue);
                break;
        }
        AppMethodBeat.o(29617);
    }

    public LuxNoticeCell createCell() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 6946, 0);
        if (result.isSupported) {
            return (LuxNoticeCell) result.result;
        }
        AppMethodBeat.i(29616);
        LuxNoticeCell noticeCell = new LuxNoticeCell(getContext());
        // Registering this node makes its onClick below the close-button handler.
        noticeCell.setCloseClickListener(this);
        AppMethodBeat.o(29616);
        return noticeCell;
    }

    @Override
    public void onClick(View v) {
        if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 6946, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(29621);
        // An empty or null id means no usable "closeClick" property was blended, so the tap is
        // ignored.
        if (!TextUtils.isEmpty(closeClickCallback)) {
            callJSResponse(closeClickCallback);
        }
        AppMethodBeat.o(29621);
    }

    /**
     * Created from the first "endView" object and reused afterwards; getSubNodeById returns it for
     * every id.
     */
    public ViewNode endViewNode;
    public String endViewClickCallback;

    @Override
    public void blend(JSObject node) {
        if (PatchDispatcher.dispatch(new Object[]{node}, this, false, 6946, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29619);
        // Base properties are blended before the end view is handled.
        super.blend(node);
        JSValue vNode = node.getProperty("endView");
        // For an "endView" object, the cell's end view is reset first and then the node's view is
        // set again with the width and height from the child node's layout params, so repeated
        // blends do not stack views.
        if (vNode.isObject()) {
            ((LuxNoticeCell) mView).resetEndView();
            // Later "endView" objects do not rebuild the node; their props reach it only through
            // blendSubNode.
            if (endViewNode == null) {
                endViewNode = createEndViewNode(vNode.asObject());
            }
            // A new listener replaces the previous one on each blend. It reads
            // endViewClickCallback at tap time, so a later change to that property takes effect
            // without rebinding.
            endViewNode.getNodeView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 6945, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(29615);
                    if (!TextUtils.isEmpty(endViewClickCallback)) {
                        callJSResponse(endViewClickCallback);
                    }
                    AppMethodBeat.o(29615);
                }
            });
            ((LuxNoticeCell) mView).setEndView(endViewNode.getNodeView(), endViewNode.getLayoutParams().width, endViewNode.getLayoutParams().height);
        }
        AppMethodBeat.o(29619);
    }

    /**
     * Builds the child from an object carrying "id", "type" and "props". init(this) runs before
     * the props blend, so the child is already attached to this node when its props are applied.
     */
    public final ViewNode createEndViewNode(JSObject node) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{node}, this, false, 6946, 4);
        if (result.isSupported) {
            return (ViewNode) result.result;
        }
        AppMethodBeat.i(29620);
        String id = node.getProperty("id").asString().value();
        String type = node.getProperty("type").asString().value();
        ViewNode viewNode = ViewNode.create(getDoricContext(), type);
        viewNode.setId(id);
        viewNode.init(this);
        viewNode.blend(node.getProperty("props").asObject());
        AppMethodBeat.o(29620);
        return viewNode;
    }

}
