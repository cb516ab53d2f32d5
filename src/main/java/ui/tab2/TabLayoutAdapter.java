/*
 * Implements TabBinder.Callback by keeping the ZeduiTabLayout it is given in a public final field.
 */
package ui.tab2;

import com.elralix.zedui.widget.tab.ZeduiTabLayout;

import tabs.TabBinder;

public final class TabLayoutAdapter implements TabBinder.Callback {
    public final ZeduiTabLayout tabLayout;

    public TabLayoutAdapter(ZeduiTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
