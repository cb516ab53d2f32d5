/*
 * Binds each WalletPayChannel to one pay-channel row, showing its icon from a URL, its name and a
 * state that depends on getEnable and getSelected. convert delegates to bindChannel, which looks
 * up five views by id and sets them.
 */
package app.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.basewallet.model.WalletPayChannel;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;

import wallet.ColorIds;
import wallet.ImageOptions;
import wallet.LayoutIds;
import wallet.ViewIds;

import app.adapter.ViewHolder;
import app.media4.ImageLoader2;

import androidx.core.content.ContextCompat;

public class WalletPayChannelAdapter extends BaseQuickAdapter<WalletPayChannel, ViewHolder> {

    public WalletPayChannelAdapter() {
        super(LayoutIds.itemPayChannel);
    }

    @Override
    public void convert(ViewHolder holder, WalletPayChannel channel) {
        AppMethodBeat.i(145865);
        bindChannel(holder, channel);
        AppMethodBeat.o(145865);
    }

    public void bindChannel(ViewHolder holder, WalletPayChannel channel) {
        if (PatchDispatcher.dispatch(new Object[]{holder, channel}, this, false, 2003, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(145864);
        LinearLayout layoutRoot = holder.getView(ViewIds.layoutRoot);
        ImageView imageIcon = holder.getView(ViewIds.imageIcon);
        TextView textChannelName = holder.getView(ViewIds.textChannelName);
        TextView textDescribe = holder.getView(ViewIds.textDescribe);
        ImageView imageCheck = holder.getView(ViewIds.imageCheck);

        ImageLoader2.getInstance().loadUrl(channel.getIcon(), imageIcon);
        textChannelName.setText(channel.getName());

        // The root row is enabled or disabled first; the branches below only restyle its child
        // views.
        layoutRoot.setEnabled(channel.getEnable());
        if (channel.getEnable()) {
            textChannelName.setTextColor(ContextCompat.getColor(mContext, ColorIds.enabledText));
            textDescribe.setVisibility(View.GONE);
            imageCheck.setVisibility(View.VISIBLE);
            // Only enabled rows show the check image, switching between the checked and unchecked
            // images by getSelected.
            if (channel.getSelected()) {
                imageCheck.setImageResource(ImageOptions.checked);
            } else {
                imageCheck.setImageResource(ImageOptions.unchecked);
            }
        } else {
            textChannelName.setTextColor(ContextCompat.getColor(mContext, ColorIds.disabledText));
            // Disabled channels show the description except BALANCE, which keeps it hidden;
            // TextUtils.equals is null-safe, so a null channel code shows it.
            if (TextUtils.equals(channel.getPayChannel(), "BALANCE")) {
                textDescribe.setVisibility(View.GONE);
            } else {
                textDescribe.setVisibility(View.VISIBLE);
            }
            // Disabled rows hide the check image, so their selected flag has no visible effect.
            imageCheck.setVisibility(View.GONE);
        }
        AppMethodBeat.o(145864);
    }
}
