package pagerindicator;

import java.util.List;

import positionmodel.PositionData;

/**
 * An indicator under tab titles: it gets the titles' positions, then follows the pager's scrolling.
 */
public interface PagerIndicator {
    void setPositionDataList(List<PositionData> positionDataList);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
