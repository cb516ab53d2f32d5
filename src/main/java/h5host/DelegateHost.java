package h5host;

import app.h5.page.H5ContainerDelegate;

/**
 * An activity that shows an H5 page through an H5ContainerDelegate.
 */
public interface DelegateHost {
    H5ContainerDelegate getH5Delegate();
}
