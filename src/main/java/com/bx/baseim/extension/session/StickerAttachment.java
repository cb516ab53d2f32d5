/*
 * Carries a sticker message's three strings, catalog, chartlet and chartletExt, as a BxAttachment
 * of type 3, and converts them to and from a JSONObject under the keys held in the constants
 * below. packData and parseData mirror each other over those keys, and the summary text ignores
 * the fields. Each overridden method first offers the call to PatchDispatcher and returns the
 * dispatcher's result instead when it reports the call as supported.
 */
package com.bx.baseim.extension.session;

import meta.BaseAudioComponent;
import meta.ResourceIds;
import res.StringIds;

import com.alibaba.fastjson.JSONObject;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class StickerAttachment extends BxAttachment {

    private final String KEY_CATALOG = "catalog";

    private final String KEY_CHARTLET = "chartlet";

    private final String KEY_CHARTLETEXT = "chartletExt";

    private String catalog;
    private String chartlet;
    private String chartletExt;

    public StickerAttachment() {
        super(3);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }


    public String getChartletExt() {
        return chartletExt;
    }

    @Override
    public String getTextContent(boolean isOutBound) {
        // Returns the same resource string for either direction; isOutBound is only handed to the
        // dispatcher.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Boolean(isOutBound)}, this, false, 2200, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(7112);
        String text = ResourceIds.getString(StringIds.im_sticker_default_desc);
        AppMethodBeat.o(7112);
        return text;
    }

    @Override
    public JSONObject packData() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 2200, 1);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        AppMethodBeat.i(7110);
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        data.put(KEY_CHARTLETEXT, chartletExt);
        AppMethodBeat.o(7110);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 2200, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(7109);
        // Expects data to be non-null; a missing key leaves the matching field null.
        catalog = data.getString(KEY_CATALOG);
        chartlet = data.getString(KEY_CHARTLET);
        chartletExt = data.getString(KEY_CHARTLETEXT);
        AppMethodBeat.o(7109);
    }

    public StickerAttachment(String catalog, String chartlet, String chartletExt) {
        this();
        AppMethodBeat.i(7107);
        this.catalog = catalog;
        this.chartletExt = chartletExt;
        // Only chartlet is normalized, so packData emits the normalized value, while parseData
        // stores whatever string the JSON holds.
        this.chartlet = BaseAudioComponent.normalize(chartlet);
        AppMethodBeat.o(7107);
    }
}
