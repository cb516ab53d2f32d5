/*
 * Manages a draggable floating overlay and a companion trash bar through the Android
 * WindowManager. show() builds both windows on first use and adds them only below API 23 or when
 * overlay permission is granted; later calls only reposition and reveal the draggable one.
 * Dragging shows the trash bar and scales it by how deep the finger is in the bottom zone.
 * Releasing past half scale deletes, through MoveToTrashListener confirmation or by calling
 * destroy() directly. destroy() saves the last position in static fields and drops both windows,
 * so the next show() rebuilds them.
 */
package app.floatwindow.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.widget.DragFloatWindow;
import com.velvatra.widget.TrashFloatWindow;

import util.WindowUtils;

/**
 * Subclasses supply the content through getCustomView and may override getCustomRect to set the
 * drag zone.
 */
public abstract class FloatWindowManager {

    // 兼容旧代码用法
    @Deprecated
    public void setDestroyListener(DestroyListener destroyListener) {
    }

    // 兼容旧代码用法
    @Deprecated public interface DestroyListener{
    }

    /**
     * Codes sent to StateListener: SHOW after the draggable window is first added, RESUME and HIDE
     * on visibility changes, DESTROY at the start of destroy().
     */
    public static final int STATE_SHOW = 1;
    public static final int STATE_RESUME = 2;
    public static final int STATE_HIDE = 3;
    public static final int STATE_DESTROY = 4;

    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * Optional; each notification site checks it for null, so leaving it unset only silences the
     * callbacks.
     */
    private StateListener mFloatWindowStateChangeListener;

    public void setFloatWindowStateChangeListener(StateListener floatWindowStateChangeListener) {
        this.mFloatWindowStateChangeListener = floatWindowStateChangeListener;
    }

    /**
     * Fetched lazily in show() and kept across destroy(), so it is reused when the windows are
     * rebuilt.
     */
    private WindowManager mWindowManager;
    private Context mContext;
    /**
     * Both windows are created together in show() and set to null in destroy(); a null field means
     * the pair must be rebuilt.
     */
    private DragFloatWindow<View> dragFloatWindow;
    private TrashFloatWindow trashFloatWindow;

    /**
     * Static, so the position survives destroy() and is shared by every instance; -1 marks no
     * saved value, so a real coordinate of -1 is also treated as unset.
     */
    private static int dragLayoutX = -1;
    private static int dragLayoutY = -1;

    /**
     * Called with the draggable window as parent; returning null leaves the window without content
     * and skips setting a move zone.
     */
    public abstract View getCustomView(ViewGroup parent);

    public static interface DeleteCallback {
        void onConfirm(boolean value);
    }

    /**
     * The listener gets a DeleteCallback; passing true to onConfirm destroys the windows, while
     * false keeps them.
     */
    public interface MoveToTrashListener {
        void onDelete(DeleteCallback cb);
    }

    private MoveToTrashListener mMoveToTrashListener;

    public void setMoveToTrashListener(MoveToTrashListener moveToTrashListener) {
        this.mMoveToTrashListener = moveToTrashListener;
    }

    public FloatWindowManager(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * Shows the bar only if it exists and is not already shown, so repeated drag starts call
     * show() on it once.
     */
    private void showTrashBar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 7).isSupported) {
            return;
        }
        if (trashFloatWindow == null || trashFloatWindow.isShown()) {
            return;
        }
        trashFloatWindow.show();
    }

    /**
     * Also reached after destroy() has nulled the trash window, in which case it returns at the
     * null check.
     */
    private void hideTrashBar() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 8).isSupported) {
            return;
        }
        if (trashFloatWindow == null || !trashFloatWindow.isShown()) {
            return;
        }
        trashFloatWindow.hide();
    }

    public void show() {
        int sdk = Build.VERSION.SDK_INT;
        // Like every method here, returns before any work whenever PatchDispatcher.dispatch
        // reports the call as supported.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 1).isSupported) {
            return;
        }
        if (mWindowManager == null) {
            mWindowManager = WindowUtils.getWindowManager(getContext());
        }

        // The trash window is created first and starts GONE, because the move zone and trashTop
        // below read its height.
        if (trashFloatWindow == null) {
            trashFloatWindow = new TrashFloatWindow(getContext());
            initTrashFloatWindowParams(trashFloatWindow.getWindowParams());
            trashFloatWindow.setVisibility(View.GONE);
            // Settings.canDrawOverlays exists only from API 23; without permission the view is
            // created but never added.
            if (sdk < 23 || Settings.canDrawOverlays(getContext())) {
                mWindowManager.addView(trashFloatWindow, trashFloatWindow.getWindowParams());
            }
        }

        if (dragFloatWindow == null) {
            dragFloatWindow = new DragFloatWindow<>(getContext());

            View view = getCustomView(dragFloatWindow);
            if (view != null) {
                Rect customRect = getCustomRect();
                if (customRect != null) {
                    // Keeps the zone's bottom at least the trash bar height: a custom bottom of
                    // 100 with a trash height of 150 becomes 150, while 200 stays 200.
                    if (trashFloatWindow != null) {
                        if (customRect.bottom > trashFloatWindow.getWindowHeight()) {
                            dragFloatWindow.setMoveZoneRect(customRect);
                        } else {
                            customRect.bottom = trashFloatWindow.getWindowHeight();
                            dragFloatWindow.setMoveZoneRect(customRect);
                        }
                    }
                } else {
                    // Default zone: 20 dp on the left and right, 55 dp at the top, and a bottom
                    // obtained by passing the trash window height through dp2px.
                    Rect rect = new Rect();
                    rect.left = WindowUtils.dp2px(getContext(), 20);
                    rect.right = WindowUtils.dp2px(getContext(), 20);
                    rect.top = WindowUtils.dp2px(getContext(), 55);

                    if (trashFloatWindow != null) {
                        rect.bottom = WindowUtils.dp2px(getContext(), trashFloatWindow.getWindowHeight());
                    }
                    dragFloatWindow.setMoveZoneRect(rect);
                }

                dragFloatWindow.setCustomView(getCustomView(dragFloatWindow));
            }

            // Y at which the trash bar starts reacting: screen height minus the status bar, drag
            // window and trash window heights; it is computed once and captured by the listener,
            // so later size changes are not reflected.
            final int trashTop = WindowUtils.getScreenHeight(getContext()) - WindowUtils.getStatusBarHeight(getContext())
                    - dragFloatWindow.getWindowHeight() - trashFloatWindow.getWindowHeight();

            dragFloatWindow.setWindowTouchListener(
                    new DragFloatWindow.WindowTouchListener() {
                        @Override
                        public void onUp() {
                            // this here is the anonymous listener, not the manager.
                            if (PatchDispatcher.dispatch(new Object[0], this, false, 8961, 1).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(734);
                            if (trashFloatWindow != null) {
                                // Above one half means the finger was released deep in the trash
                                // zone; with a listener the deletion waits for its confirmation,
                                // otherwise destroy() runs at once.
                                if (trashFloatWindow.getScale() > 0.5f) {
                                    if (mMoveToTrashListener != null) {
                                        mMoveToTrashListener.onDelete(this::onDeleteConfirmed);
                                    } else {
                                        destroy();
                                    }
                                }

                                // Runs after any deletion; if destroy() has already cleared the
                                // trash window, this returns early.
                                hideTrashBar();
                            }

                            AppMethodBeat.o(734);
                        }

                        @Override
                        public void onDragStart() {
                            if (PatchDispatcher.dispatch(new Object[0], this, false, 8961, 2).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(736);
                            showTrashBar();
                            AppMethodBeat.o(736);
                        }

                        @Override
                        public void onMove(float rawX, float rawY) {
                            if (PatchDispatcher.dispatch(new Object[]{rawX, rawY}, this, false, 8961, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(732);
                            if (trashFloatWindow == null) {
                                AppMethodBeat.o(732);
                                return;
                            }
                            float scale = 0;
                            // Scale grows linearly with depth below trashTop and is clamped to 1:
                            // with trashTop 1500 and a trash height of 200, rawY 1600 gives 0.5
                            // and 1800 gives 1; at or above trashTop it resets to 0.
                            if (rawY > trashTop) {
                                scale = (rawY - trashTop) / trashFloatWindow.getWindowHeight();
                                if (scale > 1) {
                                    scale = 1;
                                }
                                trashFloatWindow.setScale(scale);
                            } else {
                                trashFloatWindow.setScale(scale);
                            }

                            AppMethodBeat.o(732);
                        }

                        private void onDeleteConfirmed(boolean value) {
                            if(!PatchDispatcher.dispatch(new Object[]{new Boolean(value)}, this, false, 8961, 3).isSupported) {
                                AppMethodBeat.i(738);
                                // Only a confirmed deletion destroys; false leaves both windows in
                                // place.
                                if (value) {
                                    destroy();
                                }
                                AppMethodBeat.o(738);
                            }
                        }
                    }
            );

            // Runs after the move zone is set, since the default position reads the zone's right
            // and bottom values.
            initDragFloatWindowParams(dragFloatWindow.getWindowParams());
            if (sdk < 23 || Settings.canDrawOverlays(getContext())) {
                mWindowManager.addView(dragFloatWindow, dragFloatWindow.getWindowParams());

                // STATE_SHOW is reported only when the window was actually added, never from the
                // re-show branch below.
                if (mFloatWindowStateChangeListener != null) {
                    mFloatWindowStateChangeListener.onStateChanged(STATE_SHOW);
                }
            }
        } else {
            // Re-show of an existing window: re-applies the position, which picks up a position
            // cleared by showReset, and updates the layout only while the view is attached.
            initDragFloatWindowParams(dragFloatWindow.getWindowParams());
            if (dragFloatWindow.getParent() != null) {
                mWindowManager.updateViewLayout(dragFloatWindow, dragFloatWindow.getWindowParams());
            }
            dragFloatWindow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning null makes show() use the built-in dp margins.
     */
    public Rect getCustomRect() {
        return null;
    }


    /**
     * Clears the saved position so show() puts the window back at its default bottom-right spot.
     */
    public void showReset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 0).isSupported) {
            return;
        }
        dragLayoutX = -1;
        dragLayoutY = -1;
        show();
    }

    public void destroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 4).isSupported) {
            return;
        }
        // Notified before any teardown, even when no window is attached.
        if (mFloatWindowStateChangeListener != null) {
            mFloatWindowStateChangeListener.onStateChanged(STATE_DESTROY);
        }

        // Saves the current position before removal so the next show() restores it.
        if (dragFloatWindow != null && dragFloatWindow.isAttachedToWindow()) {
            if (dragFloatWindow.getLayoutParams() instanceof WindowManager.LayoutParams) {
                dragLayoutX = ((WindowManager.LayoutParams) dragFloatWindow.getLayoutParams()).x;
                dragLayoutY = ((WindowManager.LayoutParams) dragFloatWindow.getLayoutParams()).y;
            }
            mWindowManager.removeView(dragFloatWindow);
        }

        if (trashFloatWindow != null && trashFloatWindow.isAttachedToWindow()) {
            mWindowManager.removeView(trashFloatWindow);
        }

        if (dragFloatWindow != null) {
            dragFloatWindow.removeAllViews();
        }

        // 這兩個必须要釋放掉，不然達不到重新建立的效果。
        dragFloatWindow = null;
        trashFloatWindow = null;
    }


    /**
     * Gives the trash bar full width with its top at screen height minus the status bar height;
     * trashFloatWindow must already be assigned because its height is read here.
     */
    private void initTrashFloatWindowParams(WindowManager.LayoutParams params) {
        if (PatchDispatcher.dispatch(new Object[]{params}, this, false, 8962, 6).isSupported) {
            return;
        }
        params.type = WindowUtils.getWindowType();
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch-modal, so key input stays with the app below and touches
        // outside the window pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = trashFloatWindow.getWindowHeight();
        params.x = 0;
        params.y = WindowUtils.getScreenHeight(mContext) - WindowUtils.getStatusBarHeight(mContext);
    }


    /**
     * Uses the saved position when present; otherwise anchors the window near the bottom-right
     * corner inside the move zone.
     */
    private void initDragFloatWindowParams(WindowManager.LayoutParams params) {
        if (PatchDispatcher.dispatch(new Object[]{params}, this, false, 8962, 5).isSupported) {
            return;
        }
        params.type = WindowUtils.getWindowType();
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.width = dragFloatWindow.getWindowWidth();
        params.height = dragFloatWindow.getWindowHeight();
        if (dragLayoutX != -1) {
            params.x = dragLayoutX;
        } else {
            // For example, a screen width of 1080, a window width of 150 and a zone right of 60
            // give x = 870.
            params.x = WindowUtils.getScreenWidth(mContext) - dragFloatWindow.getWindowWidth() - dragFloatWindow.getMoveZoneRect().right;
        }

        if (dragLayoutY != -1) {
            params.y = dragLayoutY;
        } else {
            // Lifts the window above the zone's bottom margin, the status bar and a further 2 dp
            // gap.
            params.y = WindowUtils.getScreenHeight(mContext)
                    - dragFloatWindow.getMoveZoneRect().bottom
                    - WindowUtils.getStatusBarHeight(mContext)
                    - dragFloatWindow.getWindowHeight()
                    - WindowUtils.dp2px(mContext, 2);
        }
    }

    /**
     * Does nothing before show() has created the window; the listener hears RESUME after the view
     * becomes visible.
     */
    public void resume() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 2).isSupported) {
            return;
        }
        if (dragFloatWindow != null) {
            dragFloatWindow.setVisibility(View.VISIBLE);
            if (mFloatWindowStateChangeListener != null) {
                mFloatWindowStateChangeListener.onStateChanged(STATE_RESUME);
            }
        }
    }

    /**
     * The listener hears HIDE before the view is set GONE; the window stays attached, so resume()
     * or show() can bring it back.
     */
    public void hide() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8962, 3).isSupported) {
            return;
        }
        if (dragFloatWindow != null) {
            if (mFloatWindowStateChangeListener != null) {
                mFloatWindowStateChangeListener.onStateChanged(STATE_HIDE);
            }
            dragFloatWindow.setVisibility(View.GONE);
        }
    }
}
