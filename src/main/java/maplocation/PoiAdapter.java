package maplocation;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.velvatra.adapter.BaseQuickAdapter;

import java.util.List;

import app.adapter3.BaseViewHolder;
import app.im.R;

/**
 * Places of the location picker: title, address, and a check on the one selected.
 */
public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private PoiItem selectedPoi;

    public PoiAdapter(List<PoiItem> data) {
        super(R.layout.im_item_location_poi, data);
    }

    public PoiItem getSelectedPoi() {
        return selectedPoi;
    }

    /** Selects the place and redraws the list. */
    public void setSelectedPoi(PoiItem poi) {
        this.selectedPoi = poi;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.poi_title, item.getTitle());
        helper.setText(R.id.poi_address, item.getSnippet());
        helper.setVisible(R.id.poi_selected, item == selectedPoi);
    }
}
