/*
 * Lets the user pick a location on a map and hands it back through a static callback set by
 * launch. The map presenter reports the located point to onLocationSelected. That method builds a
 * synthetic POI and starts a paged POI search within a 3000 metre bound, and the results fill the
 * nearby list with that POI first. A separate keyword search fills an overlay list whose rows move
 * the map camera instead of becoming the selection. Tapping the title-bar send text reads the
 * adapter's selected POI, calls the callback with longitude, latitude and an address string, then
 * finishes. Both searches keep zero-based page counters that grow on load-more and step back when
 * a page brings nothing.
 */
package com.bx.im.location.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bx.core.base.BaseActivity;
import com.bx.core.ui.ClearEditText;
import com.bx.core.ui.recyclerview.PullToRefreshRecycleView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.location.LocationPermissionChecker;
import logging.AppLogger;
import cache.CacheManager;
import app.meta.StringUtils;
import logging.Logger2;
import map.MapPresenter;
import maplocation.MapService;
import maplocation.PoiAdapter;

import java.util.ArrayList;

/**
 * Reachable by the router path below as well as by launch; a route start does not assign
 * locationCallback, so whatever static value it already holds, or null, is used.
 */
@Route(path = "/message/messageLocation")
public class MessageLocationActivity extends BaseActivity
        implements MapPresenter.LocationPickListener, MapPresenter.MapStateListener {

    /**
     * Static, so it outlives the activity and is shared by every instance; launch assigns it, and
     * sendSelectedLocation calls it only when it is not null.
     */
    public static MapService.AddressCallback locationCallback; // 选择位置回调

    /**
     * Built in onCreate; search rows call its moveCamera, and lifecycle callbacks are forwarded to
     * it.
     */
    public MapPresenter mapPresenter;
    public MapView mapView; // 地图
    public LinearLayout noticeLayout; // 发送位置提示
    public PullToRefreshRecycleView nearbyListView;
    public PullToRefreshRecycleView searchResultView;
    public ClearEditText searchEdit;
    public TextView titleView;

    public PoiAdapter nearbyAdapter;
    public PoiAdapter searchAdapter;

    /**
     * Backing lists handed to the adapters in initData; the shown code only clears and appends to
     * them, so the adapters keep seeing the same list objects.
     */
    public ArrayList<PoiItem> nearbyPois = new ArrayList<>();
    public ArrayList<PoiItem> searchPois = new ArrayList<>();

    /**
     * Set to the synthetic point from onLocationSelected or to a tapped nearby row; a page-0
     * nearby result puts it at the head of nearbyPois.
     */
    public PoiItem selectedPoi; // 选中的 Poi
    public String nearbyKeyword = "楼宇|商务"; // 周边搜索关键词
    /**
     * Starts equal to nearbyKeyword, is replaced by the trimmed query on each search action, and
     * is reused by load-more for later pages.
     */
    public String keyword = "楼宇|商务"; // 地址搜索关键词
    /**
     * City from the last onLocationSelected, passed to both queries; null until a location
     * arrives.
     */
    public String city;
    /**
     * Centre of the nearby search bound; runNearbySearch falls back to (0, 0) while it is null.
     */
    public LatLng searchCenter;

    /**
     * Zero-based page numbers; load-more increments before searching, and a failed or empty page
     * decrements again, never below 0.
     */
    public int nearbyPage = 0; // 周边检索
    public int searchPage = 0; // 关键词地址检索

    public MessageLocationActivity() {
        // Each AppMethodBeat.i call in this class is matched by an o call with the same id on
        // every return path after it.
        AppMethodBeat.i(118239);
        AppMethodBeat.o(118239);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.activity_message_location;
    }

    public void initData() {
        // Each method first asks PatchDispatcher; when the result reports isSupported, the method
        // returns at once, with the dispatched result where a value is needed, and skips its own
        // body.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(118241);
        // Needs nearbyListView and searchResultView already found, which is why initView calls
        // this only after its findViewById calls.
        nearbyAdapter = new PoiAdapter(nearbyPois);
        nearbyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNearbyItemClick(adapter, view, position);
        });
        nearbyListView.setAdapter(nearbyAdapter);
        // Pull-to-refresh is off, so onRefresh below stays empty and only load-more drives paging.
        nearbyListView.setPullToRefreshEnable(false);
        nearbyListView.setLoadDataListener(new PullToRefreshRecycleView.LoadDataListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 302, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118209);
                // The pre-increment asks for the next page; the result callback rolls nearbyPage
                // back if that page yields nothing.
                runNearbySearch(nearbyKeyword, ++nearbyPage);
                AppMethodBeat.o(118209);
            }
        });
        searchAdapter = new PoiAdapter(searchPois);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSearchItemClick(adapter, view, position);
        });
        searchResultView.setAdapter(searchAdapter);
        searchResultView.setPullToRefreshEnable(false);
        searchResultView.setLoadDataListener(new PullToRefreshRecycleView.LoadDataListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchDispatcher.dispatch(new Object[0], this, false, 303, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118210);
                // Same paging rule as the nearby list, using the last submitted keyword.
                runKeywordSearch(keyword, ++searchPage);
                AppMethodBeat.o(118210);
            }
        });
        AppMethodBeat.o(118241);
    }

    @Override
    public void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(118243);
        titleView = ((TextView) findViewById(ViewIds.title_right_text));
        searchEdit = findViewById(ViewIds.search_edit);
        mapView = findViewById(ViewIds.map_view);
        ImageView noticeCloseView = findViewById(ViewIds.notice_close);
        noticeLayout = findViewById(ViewIds.notice_layout);
        nearbyListView = findViewById(ViewIds.nearby_list);
        searchResultView = findViewById(ViewIds.search_list);

        // Must follow the findViewById calls because initData attaches adapters and listeners to
        // the two list views.
        initData();
        initToolbar(StringIds.title_send_location);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(StringIds.send));
        // The notice shows only when coarse location permission is missing and the user has not
        // closed it before; closing stores the send_location_notice flag, so it stays hidden on
        // later visits.
        if (!LocationPermissionChecker.hasCoarseLocationPermission() && !CacheManager.getInstance().getBoolean("send_location_notice", false)) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchDispatcher.dispatch(new Object[]{v, new Boolean(hasFocus)}, this, false, 304, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118212);
                // Gaining focus opens the results overlay; losing it hides the keyboard, and
                // clearSearch empties and hides the overlay, discarding the query and its results.
                if (hasFocus) {
                    searchResultView.setVisibility(View.VISIBLE);
                    searchEdit.setCursorVisible(true);
                } else {
                    hideKeyboard();
                    clearSearch();
                }
                AppMethodBeat.o(118212);
            }
        });
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{v, new Integer(actionId), event}, this, false, 305, 0);
                if (dispatch.isSupported) {
                    return (boolean) dispatch.result;
                }
                AppMethodBeat.i(118214);
                // Only the search action is handled; returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String sText = searchEdit.getText().toString().trim();
                    InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // When the trimmed text is reported empty, the action is still consumed but no
                    // search runs and any current results stay.
                    if (!StringUtils.isNotEmpty(sText)) {
                        AppMethodBeat.o(118214);
                        return true;
                    }
                    // A new query restarts at page 0 and empties the list first, so rows from an
                    // earlier query are not mixed in.
                    searchPage = 0;
                    keyword = sText;
                    searchPois.clear();
                    searchAdapter.notifyDataSetChanged();
                    runKeywordSearch(keyword, searchPage);
                    AppMethodBeat.o(118214);
                    return true;
                }
                AppMethodBeat.o(118214);
                return false;
            }
        });
        noticeCloseView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 306, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118216);
                CacheManager.getInstance().putBoolean("send_location_notice", true);
                noticeLayout.setVisibility(View.GONE);
                AppMethodBeat.o(118216);
            }
        });
        // The title-bar text, set to the send string above, acts as the send button.
        findViewById(ViewIds.title_right_text).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 307, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118218);
                sendSelectedLocation();
                AppMethodBeat.o(118218);
            }
        });
        // Requests focus so the focus listener opens the overlay.
        findViewById(ViewIds.search_edit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 308, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(118219);
                searchEdit.requestFocus();
                AppMethodBeat.o(118219);
            }
        });
        AppMethodBeat.o(118243);
    }

    /**
     * 当前位置 发送按钮
     */
    public final void sendSelectedLocation() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(118245);
        // Reads the selection from nearbyAdapter; with no selection, or a selection without
        // coordinates, nothing is sent and the screen stays open.
        if (nearbyAdapter != null && nearbyAdapter.getSelectedPoi() != null) {
            PoiItem item = nearbyAdapter.getSelectedPoi();
            if (item != null && item.getLatLonPoint() != null) {
                String address;
                // YPP1001 is the id of the synthetic point built in onLocationSelected, whose
                // snippet already holds the full address. Other POIs get city name, getAdName and
                // snippet joined with no separator, e.g. "A", "B" and "C" become "ABC".
                if ("YPP1001".equals(item.getPoiId())) {
                    address = item.getSnippet();
                } else {
                    address = item.getCityName() + item.getAdName() + item.getSnippet();
                }
                if (locationCallback != null) {
                    Logger2.e(TAG, "send message error callback=null");
                    // Longitude is passed before latitude.
                    locationCallback.onLocationPicked(item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude(), address);
                }
                // Finishes whether or not a callback was set.
                finish();
            }
            AppMethodBeat.o(118245);
            return;
        }
        AppMethodBeat.o(118245);
    }

    private void onNearbyItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchDispatcher.dispatch(new Object[]{adapter, view, new Integer(position)}, this, false, 311, 17).isSupported) {
            return;
        }
        AppMethodBeat.i(118264);
        // The size check ignores positions past the list end, such as a click that arrives after
        // the list was cleared.
        if (nearbyPois != null && nearbyPois.size() > position) {
            selectedPoi = nearbyPois.get(position);
            nearbyAdapter.setSelectedPoi(selectedPoi);
        }
        AppMethodBeat.o(118264);
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchDispatcher.dispatch(new Object[]{adapter, view, new Integer(position)}, this, false, 311, 16).isSupported) {
            return;
        }
        AppMethodBeat.i(118263);
        // A search row does not become the selection; it only recentres the map, then closes the
        // search overlay and drops focus.
        if (searchPois != null && searchPois.size() > position) {
            PoiItem poiItem = searchPois.get(position);
            if (poiItem != null && poiItem.getLatLonPoint() != null) {
                mapPresenter.moveCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            }
            clearSearch();
            searchEdit.clearFocus();
        }
        AppMethodBeat.o(118263);
    }

    public static void launch(Context context, MapService.AddressCallback callback) {
        // Static method, so the dispatcher gets null as the target.
        if (PatchDispatcher.dispatch(new Object[]{context, callback}, null, true, 311, 15).isSupported) {
            return;
        }
        AppMethodBeat.i(118262);
        // Stored before startActivity so the new instance can read it in sendSelectedLocation.
        locationCallback = callback;
        Intent i = new Intent();
        i.setClass(context, MessageLocationActivity.class);
        context.startActivity(i);
        AppMethodBeat.o(118262);
    }

    @Override
    public void onMapCenterChanged(double latitude, double longitude, String address, String city) {
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, String city, String address) {
        if (PatchDispatcher.dispatch(new Object[]{new Double(latitude), new Double(longitude), city, address}, this, false, 311, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(118247);
        // A new location restarts nearby paging and stores the centre and city the query uses.
        nearbyPage = 0;
        searchCenter = new LatLng(latitude, longitude);
        this.city = city;
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The located point becomes a synthetic POI with id YPP1001 and the address as both title
        // and snippet, so it is listed first once page 0 of the nearby search returns.
        selectedPoi = new PoiItem("YPP1001", latLonPoint, address, address);
        runNearbySearch(nearbyKeyword, nearbyPage);
        AppMethodBeat.o(118247);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(isLoading)}, this, false, 311, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(118246);
        // Forwards the presenter's loading flag unchanged.
        LocationPermissionChecker.setEnabled(isLoading);
        AppMethodBeat.o(118246);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 311, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(118240);
        // super.onCreate runs first; the presenter takes mapView, so that field must be assigned
        // by then, and initView is the only shown method that assigns it.
        super.onCreate(savedInstanceState);
        mapPresenter = new MapPresenter(this, mapView);
        mapPresenter.onCreate(savedInstanceState, true);
        // Listeners are attached before startLocation, so a location report can reach
        // onLocationSelected.
        mapPresenter.setLocationPickListener(this);
        mapPresenter.setMapStateListener(this);
        mapPresenter.startLocation();
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.log(appLogger.pageKey(), getClass().getSimpleName());
        AppMethodBeat.o(118240);
    }

    @Override
    public void onResume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(118248);
        super.onResume();
        // Each lifecycle step is forwarded to the presenter after the base class has handled it.
        mapPresenter.onResume();
        AppMethodBeat.o(118248);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchDispatcher.dispatch(new Object[]{outState}, this, false, 311, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(118250);
        super.onSaveInstanceState(outState);
        mapPresenter.onSaveInstanceState(outState);
        AppMethodBeat.o(118250);
    }

    @Override
    public void onPause() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(118251);
        super.onPause();
        mapPresenter.onPause();
        AppMethodBeat.o(118251);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(118252);
        super.onDestroy();
        mapPresenter.onDestroy();
        AppMethodBeat.o(118252);
    }

    public final void runNearbySearch(final String keyword, final int page) {
        if (PatchDispatcher.dispatch(new Object[]{keyword, new Integer(page)}, this, false, 311, 10).isSupported) {
            return;
        }
        AppMethodBeat.i(118254);
        // Without a located point yet, the bound is centred on (0, 0).
        if (searchCenter == null) {
            searchCenter = new LatLng(0.0d, 0.0d);
        }
        // The POI type filter comes from a string resource; the nearby and keyword searches use
        // different resources.
        String typeString = getResources().getString(StringIds.nearby_poi_types);
        PoiSearch.Query query = new PoiSearch.Query(keyword, typeString, city);
        query.setPageNum(page);
        // 20 rows per page; the callback treats a full page of 20 as a sign that more may exist.
        query.setPageSize(20);

        LatLonPoint latLonPoint = new LatLonPoint(searchCenter.latitude, searchCenter.longitude);
        int radius = 3000; // 半径 3km
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, radius, true);
        PoiSearch poiSearch = null;
        // If the PoiSearch cannot be built, the error is logged and no search starts, so no
        // callback runs for this request.
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log(appLogger.errorKey(), e.getMessage());
        }
        if (poiSearch != null) {
            poiSearch.setBound(searchBound);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (PatchDispatcher.dispatch(new Object[]{result, new Integer(rCode)}, this, false, 309, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(118222);
                    // Both spinners stop on every callback, success or not.
                    nearbyListView.stopRefresh();
                    nearbyListView.stopLoadMore();
                    // Only code 1000 with a non-empty list adds rows; any other code or an empty
                    // list falls through to the page rollback.
                    if (rCode == 1000) {
                        ArrayList<PoiItem> pois = result.getPois();
                        if (pois != null && pois.size() > 0) {
                            // Load-more stays on only while the page is below 10 and this page was
                            // full; e.g. nearbyPage 9 with 20 hits enables it, and page 10 then
                            // disables it, so load-more stops after page 10.
                            if (nearbyPage < 10 && pois.size() >= 20) {
                                nearbyListView.setLoadMoreEnable(true);
                            } else {
                                nearbyListView.setLoadMoreEnable(false);
                            }
                            // Page 0 replaces the list, with selectedPoi put back at its head;
                            // later pages append.
                            if (nearbyPage == 0) {
                                nearbyPois.clear();
                                // 选中的地址 添加到 第一位
                                if (selectedPoi != null) {
                                    nearbyPois.add(selectedPoi);
                                }
                            }
                            nearbyPois.addAll(pois);
                            nearbyAdapter.setSelectedPoi(selectedPoi); // 刷新 选中状态
                            AppMethodBeat.o(118222);
                            return;
                        }
                        nearbyListView.setLoadMoreEnable(false);
                    }
                    // Undoes the load-more increment so the next load-more retries the same page;
                    // e.g. a failed page 3 leaves nearbyPage at 2. Clamped at 0 for a failed first
                    // page.
                    nearbyPage--;
                    if (nearbyPage < 0) {
                        nearbyPage = 0;
                    }
                    AppMethodBeat.o(118222);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }
            });
            poiSearch.searchPOIAsyn();
        }
        AppMethodBeat.o(118254);
    }

    public final void runKeywordSearch(final String keyword, final int page) {
        if (PatchDispatcher.dispatch(new Object[]{keyword, new Integer(page)}, this, false, 311, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(118256);
        // The keyword query sets no bound, only the city, so its results are not limited to the
        // circle used by the nearby search.
        String typeString = getResources().getString(StringIds.search_poi_types);
        PoiSearch.Query query = new PoiSearch.Query(keyword, typeString, city);
        query.setPageNum(page);
        query.setPageSize(20);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log(appLogger.errorKey(), e.getMessage());
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (PatchDispatcher.dispatch(new Object[]{result, new Integer(rCode)}, this, false, 310, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(118228);
                    searchResultView.stopRefresh();
                    searchResultView.stopLoadMore();
                    // If the overlay was closed while the request was in flight, the results are
                    // dropped and the search state is reset.
                    if (searchResultView.getVisibility() != View.VISIBLE) {
                        clearSearch();
                        AppMethodBeat.o(118228);
                        return;
                    }
                    if (rCode == 1000) {
                        ArrayList<PoiItem> pois = result.getPois();
                        if (pois != null && pois.size() > 0) {
                            // Same page rules as the nearby search; page 0 replaces the list and
                            // later pages append, with no synthetic entry.
                            if (searchPage < 10 && pois.size() >= 20) {
                                searchResultView.setLoadMoreEnable(true);
                            } else {
                                searchResultView.setLoadMoreEnable(false);
                            }
                            if (searchPage == 0) {
                                searchPois.clear();
                            }
                            searchPois.addAll(pois);
                            searchAdapter.notifyDataSetChanged();
                            AppMethodBeat.o(118228);
                            return;
                        }
                        searchResultView.setLoadMoreEnable(false);
                    }
                    // Rolls the page back like the nearby search, clamped at 0.
                    searchPage--;
                    if (searchPage < 0) {
                        searchPage = 0;
                    }
                    AppMethodBeat.o(118228);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        }
        AppMethodBeat.o(118256);
    }

    public void hideKeyboard() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 14).isSupported) {
            return;
        }
        AppMethodBeat.i(118260);
        try {
            // Skips hiding when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or nothing
            // has focus; any exception from the input method call is swallowed.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(118260);
    }

    @Override
    public void onBackPressed() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 12).isSupported) {
            return;
        }
        AppMethodBeat.i(118257);
        // While the search overlay is visible, back closes the search instead of the screen;
        // clearing focus fires the focus listener, which empties and hides the overlay.
        if (searchResultView != null && searchResultView.getVisibility() == View.VISIBLE) {
            hideKeyboard();
            searchEdit.clearFocus();
            AppMethodBeat.o(118257);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(118257);
    }

    public final void clearSearch() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 311, 13).isSupported) {
            return;
        }
        AppMethodBeat.i(118258);
        // Resets text, cursor, paging and results, then hides the overlay; it runs on focus loss,
        // after picking a search row, and when a late result arrives for a hidden overlay.
        searchEdit.setText("");
        searchEdit.setCursorVisible(false);
        searchResultView.setLoadMoreEnable(false);
        searchPage = 0;
        searchPois.clear();
        searchAdapter.notifyDataSetChanged();
        searchResultView.setVisibility(View.GONE);
        AppMethodBeat.o(118258);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchDispatcher.dispatch(new Object[]{new Boolean(hasFocus)}, this, false, 311, 18).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // No i/o pair here; AppMethodBeat.at gets the activity and the focus flag after super has
        // run.
        AppMethodBeat.at(this, hasFocus);
    }
}
