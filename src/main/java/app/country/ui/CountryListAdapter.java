/*
 * Supplies IndexAdapter with the holders and binding for an indexed RecyclerView list of countries
 * grouped under section titles. Titles and countries each use their own layout and holder type.
 * The create methods inflate a row, each holder constructor finds its TextViews once, and the bind
 * methods fill them with text. bindItem casts every IndexEntity to CountryBean, so only country
 * beans may arrive as items.
 */
package app.country.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.index.IndexAdapter;
import app.index.IndexEntity;
import app.widget2.LayoutIds;
import app.widget2.ResIds;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.repository.model.CountryBean;

public class CountryListAdapter extends IndexAdapter {

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, IndexEntity entity) {
        AppMethodBeat.i(925);
        // The cast throws ClassCastException if an entity of any other IndexEntity subtype is
        // passed in as an item.
        bindCountry(holder, (CountryBean) entity);
        AppMethodBeat.o(925);
    }

    public void bindCountry(RecyclerView.ViewHolder holder, CountryBean bean) {
        AppMethodBeat.i(924);
        // A holder of any other type is left untouched, so a title holder passed here is skipped
        // silently rather than failing.
        if (holder instanceof CountryViewHolder) {
            CountryViewHolder countryHolder = (CountryViewHolder) holder;
            countryHolder.countryName.setText(bean.countryName);
            countryHolder.countryCode.setText(bean.countryCode);
        }
        AppMethodBeat.o(924);
    }

    @Override
    public void bindTitle(RecyclerView.ViewHolder holder, String title) {
        AppMethodBeat.i(923);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleText.setText(title);
        }
        AppMethodBeat.o(923);
    }

    @Override
    public RecyclerView.ViewHolder createCountryViewHolder(ViewGroup parent) {
        AppMethodBeat.i(922);
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemCountry, parent, false);
        CountryViewHolder viewHolder = new CountryViewHolder(view);
        AppMethodBeat.o(922);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createTitleViewHolder(ViewGroup parent) {
        AppMethodBeat.i(921);
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemCountryTitle, parent, false);
        TitleViewHolder viewHolder = new TitleViewHolder(view);
        AppMethodBeat.o(921);
        return viewHolder;
    }

    /**
     * Finds the name and code views once per inflated row, so rebinding a recycled row does not
     * search the view hierarchy again.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryName;
        public final TextView countryCode;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(916);
            countryName = itemView.findViewById(ResIds.tvCountryName);
            countryCode = itemView.findViewById(ResIds.tvCountryCode);
            AppMethodBeat.o(916);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(919);
            titleText = itemView.findViewById(ResIds.tvTitle);
            AppMethodBeat.o(919);
        }
    }
}
