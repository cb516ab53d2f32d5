/*
 * Fills an EditNameActivity's currentName and editTipString from its launch intent's extras under
 * the keys "name" and "editTipString". When there are no extras, or a key is absent, each field
 * keeps the value it already had.
 */
package com.zalvozo.songroom.module.edituserinfo;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into an EditNameActivity (what ARouter's compiler writes). */
public class EditNameActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        // The cast throws ClassCastException if inject is handed anything other than an
        // EditNameActivity.
        EditNameActivity substitute = (EditNameActivity) target;
        substitute.currentName = substitute.getIntent().getExtras() == null ? substitute.currentName : substitute.getIntent().getExtras().getString("name", substitute.currentName);
        substitute.editTipString = substitute.getIntent().getExtras() == null ? substitute.editTipString : substitute.getIntent().getExtras().getString("editTipString", substitute.editTipString);
    }
}
