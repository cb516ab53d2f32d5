package com.bx.im.emoji.custom;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Copies the route's extras into a CustomAddPreViewActivity (what ARouter's compiler writes). */
public class CustomAddPreViewActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        CustomAddPreViewActivity substitute = (CustomAddPreViewActivity) target;
        substitute.previewPath = substitute.getIntent().getExtras() == null ? substitute.previewPath : substitute.getIntent().getExtras().getString("path", substitute.previewPath);
    }
}
