/*
 * Callback contract for start, stop, view destruction and destruction events.
 */
package app.lifecycle3;

public interface LifecycleListener
{
    public void onStart();
    
    public void onStop();
    
    public void onDestroyView();
    
    public void onDestroy();
}
