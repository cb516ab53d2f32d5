package com.mt.aboutme.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into an EditGenderActivity (what ARouter's compiler writes). */
public class EditGenderActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        EditGenderActivity substitute = (EditGenderActivity) target;
        substitute.gender = substitute.getIntent().getIntExtra("gender", substitute.gender);
    }
}
