package com.zalvozo.songroom.module.signup;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into a SignUpSuccessActivity (what ARouter's compiler writes). */
public class SignUpSuccessActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        SignUpSuccessActivity substitute = (SignUpSuccessActivity) target;
        substitute.mRaceId = substitute.getIntent().getExtras() == null ? substitute.mRaceId : substitute.getIntent().getExtras().getString("raceId", substitute.mRaceId);
    }
}
