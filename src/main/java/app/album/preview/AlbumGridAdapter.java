/*
 * Binds album items into a grid of 40dp thumbnails. Animated items show a GIF badge group, and the
 * one item equal to selectedItem shows a mask. BaseQuickAdapter calls convert for each row, which
 * casts the item and hands it to bindItem. setSelectedItem only stores the item, so the mask moves
 * only when rows are bound again.
 */
package app.album.preview;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;

import app.adapter.ViewHolder;
import res.LayoutIds;
import res.ResourceIds;
import app.text2.DensityUtils;

public class AlbumGridAdapter extends BaseQuickAdapter {

    /**
     * Compared with equals in bindItem. Null means no row shows the mask.
     */
    public AlbumItem selectedItem;

    public AlbumGridAdapter() {
        super(LayoutIds.im_album_album_grid_item, null);
    }

    @Override
    public void convert(ViewHolder helper, Object item) {
        AppMethodBeat.i(147728);
        bindItem(helper, (AlbumItem) item);
        AppMethodBeat.o(147728);
    }

    public void bindItem(ViewHolder helper, AlbumItem item) {
        if (PatchDispatcher.dispatch(new Object[]{helper, item}, this, false, 3899, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(147726);
        YppImageView thumbnail = (YppImageView) helper.getView(ResourceIds.album_item_thumbnail);
        Group group = (Group) helper.getView(ResourceIds.gif_pic_mask_ll);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's badge.
        if (item.isGif()) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }

        // The image is requested as a Bitmap and resized to a 40dp square, for example 120 by 120
        // px at a density of 3.
        YppImageView ypp = thumbnail.asType(Bitmap.class);
        ypp.resize(DensityUtils.dp2px(40.0F), DensityUtils.dp2px(40.0F));
        ypp.load(item.uri);
        // The mask is likewise set in both branches, so a recycled row never keeps a stale mask.
        if (selectedItem != null && selectedItem.equals(item)) {
            helper.setVisible(ResourceIds.iv_mask, true);
        } else {
            helper.setVisible(ResourceIds.iv_mask, false);
        }

        AppMethodBeat.o(147726);
    }

    public void setSelectedItem(AlbumItem item) {
        selectedItem = item;
    }
}
