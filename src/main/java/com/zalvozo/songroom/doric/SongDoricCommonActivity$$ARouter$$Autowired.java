/*
 * Sets each of the activity's five route fields from its intent extras, keeping the field's
 * current value when that extra is absent.
 */
package com.zalvozo.songroom.doric;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into a SongDoricCommonActivity (what ARouter's compiler writes). */
public class SongDoricCommonActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        SongDoricCommonActivity substitute = (SongDoricCommonActivity) target;
        // The string fields read through getExtras(), with a null check. The int and boolean use
        // the intent's own getters with the field as their default.
        substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
        substitute.bundle = substitute.getIntent().getExtras() == null ? substitute.bundle : substitute.getIntent().getExtras().getString("bundle", substitute.bundle);
        substitute.pushType = substitute.getIntent().getIntExtra("pushType", substitute.pushType);
        substitute.clickShadowDismiss = substitute.getIntent().getBooleanExtra("clickShadowDismiss", substitute.clickShadowDismiss);
        substitute.extra = substitute.getIntent().getExtras() == null ? substitute.extra : substitute.getIntent().getExtras().getString("extra", substitute.extra);
    }
}
