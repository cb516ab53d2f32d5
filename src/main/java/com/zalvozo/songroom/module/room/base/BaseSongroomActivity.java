/*
 * Abstract base activity that runs a fixed setup order in onCreate. It stores the context, calls
 * the subclass's initData, measures the status bar height, then pads an optional toolbar by that
 * height. Finally it registers a one-shot idle handler that calls onUiRenderComplete once the main
 * queue goes idle. The back key is routed to onBackPressed.
 */
package com.zalvozo.songroom.module.room.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.zalvozo.songroom.R;
import com.elralix.ui.base.BaseAppCompatActivity;

import app.analytics.EventParams;

import app.text2.StatusBarUtil;

public abstract class BaseSongroomActivity extends BaseAppCompatActivity {

  static {
    // Runs once when the class loads and enables AppCompat vector drawables from resources for the
    // whole process.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Evaluated per instance, so each subclass gets its own simple name.
   */
  public final String TAG = getClass().getSimpleName();
  /**
   * Stays 0 until initStatusBar runs in onCreate.
   */
  public int mStatusBarHeight = 0;
  public Context mContext;

  /**
   * 执行页面初始化操作
   */
  public abstract void initData();

    public EventParams getAnalyticModel() {
        // Default is null. Subclasses override it to supply analytics parameters.
        return null;
    }


  /**
   * 主线程空闲时执行此方法，一些UI渲染完成后实际使用场景中需要异步加载页面其他小一些UI控件，在此异步初始化
   */
  public void onUiRenderComplete() {
  }

  /**
   * 主线程空闲时回调，由 Looper.myQueue().addIdleHandler 注册，只执行一次
   */
  private boolean onIdleRenderComplete() {
    onUiRenderComplete();
    // Returning false removes the IdleHandler after its first call, so onUiRenderComplete runs
    // once per onCreate.
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    // Runs before initToolBar, so the toolbar lookup sees only views inflated by this point, for
    // example by initData.
    initData();
    // The height must be known before initToolBar uses it as padding.
    initStatusBar();
    initToolBar();
    Looper.myQueue().addIdleHandler(this::onIdleRenderComplete);
  }

  // 统一设置statusbar
  private void initStatusBar() {
    mStatusBarHeight = StatusBarUtil.getStatusBarHeight(this);
  }

  // 设置toolbar的等高padding
  private void initToolBar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    // Activities without R.id.toolbar skip toolbar setup entirely.
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Sets the top padding to the status bar height and replaces any existing left, right and
        // bottom padding with 0.
        toolbar.setPadding(0, mStatusBarHeight, 0, 0);
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed with true after onBackPressed. Every other key goes to the
    // superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed();
    } else {
      return super.onKeyDown(keyCode, event);
    }
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
