/*
 * Pairs a badge anchor with an integer offset. The constructor stores both values unchecked, and
 * they are reachable through the public fields or the matching getters.
 */
package badge;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

/**
 * 提示跟踪小锚点
 */
public class BadgeAnchorPoint {
    // 锚点枚举
    public BadgeAnchor anchor;
    // 偏移
    public int offset;

    public BadgeAnchorPoint(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
