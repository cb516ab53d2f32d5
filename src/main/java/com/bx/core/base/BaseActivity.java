package com.bx.core.base;

import com.elralix.ui.base.BaseAppCompatActivity;

/**
 * The screens' base activity: the layout a subclass names, its views bound (ButterKnife), then
 * initView; see BaseAppCompatActivity.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
}
