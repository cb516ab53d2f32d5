/*
 * Filter contract reporting whether it is currently active.
 */
package ui.recycle;

public interface ItemFilter {

    /**
     * 是否激活该过滤器
     */
    boolean isActive();
}
