// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, served only from
// JitPack, which cannot be reached): the indicator drawn under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
