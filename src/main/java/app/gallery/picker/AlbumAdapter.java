/*
 * Feeds the albums list to an AdapterView, one row per entry with a cover image and two text views
 * for name and count. getView reuses recycled rows through a holder kept in the row's tag, then
 * starts an asynchronous cover load whose callback compares the cover's tag with its own key
 * before drawing. The list is held by reference, so getCount and each bind read its current
 * contents.
 */
package app.gallery.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nim.uikit.common.media.picker.model.a;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.List;

import imageloader.ImageLoader2;
import imageutil.BitmapRotator;
import imageutil.ImageKeyBuilder;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.text2.DensityUtils;

/**
 * 类描述：文件夹列表展示adapter
 */

public final class AlbumAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Assigned, not copied; its size must only change together with a notifyDataSetChanged on this
     * adapter.
     */
    public List<a> albums;

    public AlbumAdapter(Context context, List<a> albums) {
        AppMethodBeat.i(87406);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.albums = albums;
        AppMethodBeat.o(87406);
    }

    @Override
    public final int getCount() {
        AppMethodBeat.i(87408);
        int size = albums.size();
        AppMethodBeat.o(87408);
        return size;
    }

    @Override
    public final Object getItem(int position) {
        AppMethodBeat.i(87409);
        a albumItem2 = albums.get(position);
        AppMethodBeat.o(87409);
        return albumItem2;
    }

    /**
     * Ids are plain positions, so they do not follow an entry if the list is reordered.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(87410);
        final AlbumViewHolder holder;
        View v = convertView;
        // No row to recycle: inflate one and cache its three child views in a holder, so later
        // binds of this row skip findViewById.
        if (convertView == null) {
            holder = new AlbumViewHolder();
            v = inflater.inflate(LayoutRes2.album_listview_item, null);
            holder.cover = (ImageView) v.findViewById(IdRes2.album_cover);
            holder.name = (TextView) v.findViewById(IdRes2.album_name);
            holder.count = (TextView) v.findViewById(IdRes2.album_count);
            v.setTag(holder);
        } else {
            holder = (AlbumViewHolder) v.getTag();
        }

        final a album = albums.get(position);
        // The same key tags the cover view and is sent to the loader, so the callback can tell
        // whether the row still shows this entry.
        final String key = ImageKeyBuilder.build(album.a(), album.c());
        holder.cover.setTag(key);
        // The placeholder hides what a recycled row showed before; because onLoadFailed is empty,
        // a failed load leaves the placeholder showing.
        holder.cover.setImageResource(DrawableRes2.default_icon);
        // Requests a square bitmap of dp2px(75) pixels per side.
        ImageLoader2.load(key, DensityUtils.dp2px(75.0F), DensityUtils.dp2px(75.0F), new ImageLoaderListener() {
            @Override
            public void onLoadComplete(@NonNull Bitmap bitmap) {
                AppMethodBeat.i(87400);
                // Skip results for a view that has since been recycled for another album
                if (key.equals(holder.cover.getTag())) {
                    // Rotation is applied only after the tag check passes, using album.b() rather
                    // than the key.
                    Bitmap bitmap1 = BitmapRotator.rotate(bitmap, album.b());
                    holder.cover.setImageBitmap(bitmap1);
                }
                AppMethodBeat.o(87400);
            }

            @Override
            public void onLoadFailed(Throwable e) {
            }
        });

        holder.name.setText(album.d());
        // The localized format string gets, as its single argument, the size of the list returned
        // by e() for this position.
        holder.count.setText(String.format(context.getResources().getString(StringIds.album_photo_count), albums.get(position).e().size()));

        AppMethodBeat.o(87410);
        return v;
    }

    /**
     * Caches a row's child views so they are looked up once per inflated row.
     */
    public final class AlbumViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;
    }
}
