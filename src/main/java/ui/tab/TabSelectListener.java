/*
 * Declares two callbacks, each given a tab position: onTabSelect and onTabReselect.
 */
package ui.tab;

public interface TabSelectListener {
    void onTabReselect(int position);

    void onTabSelect(int position);
}
