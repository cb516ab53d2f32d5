/*
 * Forwards each click to onPopupClick, together with whatever QuickPopup is stored in the public
 * popup field, or null if it is unset.
 */
package popup;

import android.view.View;

import com.velvatra.popup.widget.QuickPopup;

public abstract class PopupClickListener implements View.OnClickListener {

    public QuickPopup popup;

    @Override
    @Deprecated
    public void onClick(View v) {
        onPopupClick(popup, v);
    }

    /**
     * @param popup 当前持有的popup
     * @param v     被点击的view
     */
    public abstract void onPopupClick(QuickPopup popup, View v);

}
