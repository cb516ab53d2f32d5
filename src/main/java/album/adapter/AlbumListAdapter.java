/*
 * Binds rows of an album list built on BaseQuickAdapter: convert casts each data item to Album and
 * hands it to bindAlbum, which sets the row background, the name and count text, then starts a
 * cover thumbnail load through the shared PickerConfig default. A row gets the tinted background
 * only when it is not the all-items album and its id matches PickerConfig's currentAlbum; every
 * other row is white.
 */
package album.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.recycleview.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;

import res.R;

import app.adapter.ViewHolder;

import picker.PickerConfig;

public class AlbumListAdapter extends BaseQuickAdapter {
    @Override
    public void convert(ViewHolder viewHolder, Object album) {
        AppMethodBeat.i(142853);
        // Any data item that is not an Album makes this cast throw ClassCastException.
        bindAlbum(viewHolder, (Album) album);
        AppMethodBeat.o(142853);
    }

    public AlbumListAdapter() {
        super(R.layout.item_album, null);
    }

    public void bindAlbum(ViewHolder holder, Album item) {
        // When the dispatcher reports isSupported, nothing is bound here.
        if (!PatchDispatcher.dispatch(new Object[]{holder, item}, this, false, 3878, 0).isSupported) {
            AppMethodBeat.i(142851);
            // highlight the album that is currently open
            if (!(item.isAll() || PickerConfig.getDefault().currentAlbum == null)) {
                if (TextUtils.equals(PickerConfig.getDefault().currentAlbum.getId(), item.getId())) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#f3faff"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // A count of 12 shows as "(12)" next to the album name.
            holder.setText(R.id.album_name, item.getDisplayName(holder.getContext())).setText(R.id.album_count, "(" + item.getCount() + ")");
            ImageView coverView = (ImageView) holder.getView(R.id.album_cover);
            Drawable placeholder = holder.getContext().getResources().getDrawable(R.drawable.album_cover_placeholder);
            // The cover is requested at the album_cover_size dimension in pixels, and the
            // placeholder drawable is handed to the loader along with it.
            PickerConfig.getDefault().imageLoader.loadThumbnail(holder.getContext(), holder.getContext().getResources().getDimensionPixelSize(R.dimen.album_cover_size), placeholder, coverView, item.getCoverUri());
            AppMethodBeat.o(142851);
        }
    }
}
