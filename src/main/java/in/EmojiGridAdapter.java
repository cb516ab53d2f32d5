/*
 * Supplies one page of the emoji grid: up to 28 cells starting at startIndex, filled with
 * EmojiManager drawables and closed by a delete cell. The delete cell sits in the 28th slot, or
 * right after the last emoji on a short final page. Cell size is set once, when a view is first
 * inflated. Each item id is the absolute emoji index, which the panel's click handler reads back.
 */
package in;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.ui.session.InputPanelController;
import res.Drawables;
import res.Ids;
import res.Layouts;
import app.text2.DensityUtils;

public final class EmojiGridAdapter extends BaseAdapter {

    public Context context;
    public int    startIndex;

    public EmojiGridAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public final int getCount() {
        AppMethodBeat.i(87914);
        // Up to 27 emoji plus one delete cell; e.g. 30 emoji with startIndex 27 gives min(30-27+1,
        // 28) = 4 cells: keys 27–29 plus the delete cell at key 30.
        int count = Math.min((EmojiManager.getEmojiCount() - startIndex) + 1, 28);
        AppMethodBeat.o(87914);
        return count;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The absolute emoji index, used by EmojiPanel's click listener to look up the emoji text.
        return startIndex + position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(87915);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Layouts.emoji_item, null);

            int per_row = 7;
            // Seven columns share the shorter screen side, minus 10 px per cell.
            int width = DensityUtils.getMinScreenSize() / per_row - 10;
            int offset = InputPanelController.getPanelOffset();
            // Four rows of seven fill the 28-cell page within the panel offset height.
            int height = offset / 4;
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }
        ImageView imageView = (ImageView) convertView.findViewById(Ids.emoji_image);
        int count = EmojiManager.getEmojiCount();
        int key = startIndex + position;

        // The last cell of a page, or the cell right after the last emoji, is the delete button
        if (position == 27 || key == count) {
            imageView.setBackgroundResource(Drawables.emoji_delete);
        } else if (key < count) {
            imageView.setBackgroundDrawable(EmojiManager.getEmojiDrawable(context, key));
        }
        AppMethodBeat.o(87915);

        return convertView;
    }
}
