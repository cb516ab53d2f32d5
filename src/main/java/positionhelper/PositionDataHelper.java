package positionhelper;

import java.util.List;

import positionmodel.PositionData;

/**
 * Position of the tab at an index. Past either end of the list, a tab as wide as the end tab is
 * imagined one step further on, so an indicator can scroll out past the last tab.
 */
public final class PositionDataHelper {

    private PositionDataHelper() {
    }

    public static PositionData getPositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData reference;
        int offset;
        if (index < 0) {
            offset = index;
            reference = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            reference = positionDataList.get(positionDataList.size() - 1);
        }
        int shift = offset * (reference.contentRight - reference.contentLeft);
        PositionData result = new PositionData();
        result.contentLeft = reference.contentLeft + shift;
        result.contentRight = reference.contentRight + shift;
        return result;
    }
}
