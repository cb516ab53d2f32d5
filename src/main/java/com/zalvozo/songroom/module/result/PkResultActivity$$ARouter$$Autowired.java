/*
 * Fills a PkResultActivity's raceId, round and session from launch intent extras with the same
 * names. When there are no extras, or a key is missing, the field keeps its current value.
 */
package com.zalvozo.songroom.module.result;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into a PkResultActivity (what ARouter's compiler writes). */
public class PkResultActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        // The cast throws ClassCastException if the target is not a PkResultActivity.
        PkResultActivity substitute = (PkResultActivity) target;
        substitute.raceId = substitute.getIntent().getExtras() == null ? substitute.raceId : substitute.getIntent().getExtras().getString("raceId", substitute.raceId);
        substitute.round = substitute.getIntent().getExtras() == null ? substitute.round : substitute.getIntent().getExtras().getString("round", substitute.round);
        substitute.session = substitute.getIntent().getExtras() == null ? substitute.session : substitute.getIntent().getExtras().getString("session", substitute.session);
    }
}
