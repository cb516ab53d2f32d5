package com.zalvozo.songroom.module.edituserinfo;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into a UserGenderActivity (what ARouter's compiler writes). */
public class UserGenderActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        UserGenderActivity substitute = (UserGenderActivity) target;
        substitute.gender = substitute.getIntent().getIntExtra("gender", substitute.gender);
        substitute.editable = substitute.getIntent().getBooleanExtra("editable", substitute.editable);
    }
}
