/*
 * Binds each AlbumItem into a grid cell inflated from LayoutIds.GRID_ITEM. Each cell gets a
 * thumbnail from the picker's configured image loader and is checked when its id matches the
 * single selectedItem. Its label is gray or black depending on the item's gray flag.
 */
package app.album.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.android.luxalbum.model.AlbumItem;
import com.velvatra.avenger.base.PatchDispatcher;

import album.picker.PickerConfig;

import app.adapter.ViewHolder;
import meta.ResourceIds;

import app.text2.DensityUtils;

import albumres.ColorIds;
import albumres.LayoutIds;
import albumres.ViewIds;

public class AlbumGridAdapter
        extends BaseQuickAdapter<AlbumItem, ViewHolder> {

    /**
     * Holds at most one selected item; convertItem reads it every time a cell is bound.
     */
    public AlbumItem selectedItem;

    public AlbumGridAdapter() {
        super(LayoutIds.GRID_ITEM, null);
    }

    @Override
    public void convert(ViewHolder helper, AlbumItem item) {
        AppMethodBeat.i(13800);
        // The AppMethodBeat i and o calls use the same id and wrap the body, so any work added
        // here belongs between them.
        convertItem(helper, item);
        AppMethodBeat.o(13800);
    }

    public void convertItem(ViewHolder helper, AlbumItem item) {
        // When the dispatcher reports the call as supported, it takes the place of the whole body
        // and nothing below runs.
        if (PatchDispatcher.dispatch(new Object[]{helper, item}, this, false, 4990, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(13798);
        ImageView imageView = (ImageView) helper.getView(ViewIds.THUMBNAIL);
        ColorDrawable bg = new ColorDrawable(Color.parseColor("#eeeeee"));
        // The thumbnail is requested at 64 dp converted to pixels for the view's context, with the
        // parsed color passed in as the drawable argument.
        PickerConfig.getInstance().imageLoader.loadThumbnail(
                imageView.getContext(),
                DensityUtils.dp2px(imageView.getContext(), 64.0F),
                bg,
                imageView,
                item.getCropUri()
        );
        // Selection is compared by id rather than by reference, so another AlbumItem object with
        // the same id still shows as checked; with no selection, every cell is unchecked.
        if (selectedItem == null || selectedItem.id != item.id) {
            helper.setChecked(ViewIds.SELECTED, false);
        } else {
            helper.setChecked(ViewIds.SELECTED, true);
        }
        if (item.gray) {
            helper.setTextColor(ViewIds.LABEL, ResourceIds.getColor(ColorIds.GRAY));
        } else {
            helper.setTextColor(ViewIds.LABEL, ResourceIds.getColor(ColorIds.BLACK));
        }
        AppMethodBeat.o(13798);
    }

    /**
     * Only stores the reference; visible cells show the new check state only once convertItem runs
     * for them again.
     */
    public void setSelectedItem(AlbumItem item) {
        this.selectedItem = item;
    }
}
