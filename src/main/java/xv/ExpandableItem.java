package xv;

import java.util.List;

/**
 * A list item that holds sub-items and can be expanded to show them; level 0 is the top.
 */
public interface ExpandableItem<T> {
    boolean isExpanded();

    List<T> getSubItems();

    int getLevel();
}
