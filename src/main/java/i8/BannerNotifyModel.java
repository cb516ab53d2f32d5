package i8;

import android.util.SparseArray;
import android.view.View;

/** The holder of one cell of a grid or list adapter (FilterAdapter): finds its views once. */
public class BannerNotifyModel {
    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BannerNotifyModel(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
