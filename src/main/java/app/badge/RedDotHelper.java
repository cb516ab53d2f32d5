package app.badge;

import com.st.container.msgnotify.reddot.RedDotUpdateEntity;
import com.velvatra.lib.reddot.repo.Badge;

import reddot.RedDotManager;

/**
 * Applies the badges of a red dot notification to the red dots.
 */
public class RedDotHelper {

    public static void updateRedDots(RedDotUpdateEntity data) {
        if (data == null || data.badgeInfoList == null) {
            return;
        }
        RedDotManager manager = RedDotManager.getInstance();
        for (Badge badge : data.badgeInfoList) {
            manager.setType(badge.id, badge.type);
            manager.setShow(badge.id, badge.show);
        }
    }
}
