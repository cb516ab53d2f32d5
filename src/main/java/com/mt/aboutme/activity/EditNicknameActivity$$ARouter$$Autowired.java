package com.mt.aboutme.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into an EditNicknameActivity (what ARouter's compiler writes). */
public class EditNicknameActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        EditNicknameActivity substitute = (EditNicknameActivity) target;
        substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    }
}
