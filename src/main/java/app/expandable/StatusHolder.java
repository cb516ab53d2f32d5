/*
 * Contract for an object whose StatusType can be read and replaced.
 */
package app.expandable;

import com.mivomex.common.view.expandabletextview.app.StatusType;

public interface StatusHolder {
    StatusType getStatus();

    void setStatus(StatusType statusType);
}
