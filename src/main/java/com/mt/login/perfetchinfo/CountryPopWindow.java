/*
 * Shows a country picker popup. setCountryData sorts the grouped country data into two lists: the
 * group lettered "*" goes to hotCountries and every other group goes to allCountries. initView
 * then hands both lists to a CountryListAdapter on an IndexableLayout, with the hot list as a "*"
 * header. A tap on a row reaches onCountryClicked, which passes the chosen CountryBean to the
 * registered listener. The CountryResult constructor fills the lists before it builds the view.
 * The width/height constructor does neither step, so its caller has to.
 */
package com.mt.login.perfetchinfo;

import app.meta.CollectionUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.widget2.LayoutIds;
import app.widget2.ResIds;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.login.repository.model.CountryBean;
import com.mt.login.repository.model.CountryListBean;
import com.mt.login.repository.model.CountryResult;
import com.velvatra.indexable.layout.IndexableLayout;
import com.velvatra.popup.BasePopupWindow;


import app.country.ui.CountryListAdapter;
import display.DisplayUtils;
import letter.LetterUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryPopWindow extends BasePopupWindow {

    /**
     * Filled by setCountryData, which only appends and never clears, so a second call adds every
     * entry again.
     */
    public final List<CountryBean> hotCountries = new ArrayList<>();
    public final List<CountryBean> allCountries = new ArrayList<>();


    @Override
    public View y() {
        AppMethodBeat.i(929);
        // initView is given contentView from the CountryResult constructor, and in this class only
        // this method assigns it.
        contentView = c(LayoutIds.popupCountry);
        AppMethodBeat.o(929);
        return contentView;
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryBean countryBean);
    }

    /**
     * Stays null until setSelectListener is called; while it is null, tapping a row does nothing.
     */
    public CountrySelectListener listener;

    public View contentView;

    public CountryPopWindow(Context context, int width, int height) {
        super(context, width, height);
        AppMethodBeat.i(928);
        m0(false);
        AppMethodBeat.o(928);
    }

    public CountryPopWindow(Context context, CountryResult countryResult) {
        super(context);
        AppMethodBeat.i(926);
        m0(false);
        setCountryData(countryResult);
        initView(contentView);
        AppMethodBeat.o(926);
    }

    private void onCountryClicked(View v, int originalPosition, int currentPosition, CountryBean entity) {
        AppMethodBeat.i(933);
        // Only with a listener set is the selection passed on and h() called.
        if (listener != null) {
            listener.onCountrySelected(entity);
            h();
        }
        AppMethodBeat.o(933);
    }


    private void onCloseClicked(View v) {
        AppMethodBeat.i(934);
        h();
        AppMethodBeat.o(934);
    }


    /**
     * countryResult must not be null, but a null or empty countryList leaves both lists unchanged.
     * For example, groups "*":[A,B], "C":[C1] and "D":[] give hotCountries [A,B] and allCountries
     * [C1]; the empty group is skipped.
     */
    public void setCountryData(CountryResult countryResult) {
        AppMethodBeat.i(931);
        if (!CollectionUtils.isEmpty(countryResult.countryList)) {
            for (CountryListBean data : countryResult.countryList) {
                if (TextUtils.equals(data.letter, "*")) {
                    if (!CollectionUtils.isEmpty(data.countries)) {
                        hotCountries.addAll(data.countries);
                    }
                } else {
                    if (!CollectionUtils.isEmpty(data.countries)) {
                        allCountries.addAll(data.countries);
                    }
                }
            }
        }
        AppMethodBeat.o(931);
    }

    public void setSelectListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * The container must hold the ResIds.close and ResIds.indexableLayout views, since both
     * lookups are used without a null check.
     */
    public final void initView(View containner) {
        AppMethodBeat.i(930);
        containner.findViewById(ResIds.close).setOnClickListener(v -> onCloseClicked(v));

        // 使用当前上下文的显示信息更新配置
        LetterUtil.apply(LetterUtil.getInstance().update(DisplayUtils.getDisplayInfo(m())));

        IndexableLayout indexableLayout = (IndexableLayout) containner.findViewById(ResIds.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(m()));
        CountryListAdapter adapter = new CountryListAdapter();
        // The hot countries appear as a header group under the "*" index, above the lettered list.
        adapter.addHeader("*", hotCountries);
        indexableLayout.setAdapter(adapter);
        // The adapter reports the entity without its concrete type, so it is cast back to
        // CountryBean; the two positions are passed along but not used.
        adapter.setOnItemContentClickListener((view, originalPosition, currentPosition, entity) -> onCountryClicked(view, originalPosition, currentPosition, (CountryBean) entity));
        adapter.setDatas(allCountries);
        AppMethodBeat.o(930);
    }


}
