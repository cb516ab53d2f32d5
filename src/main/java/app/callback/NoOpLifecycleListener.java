package app.callback;

/** 生命周期更新实现类接口。  */
public class NoOpLifecycleListener implements LifecycleListener {

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onPause() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }
}
