/*
 * Sets a non-null share model's channel to a fixed name at construction; the class keeps no
 * reference to the model.
 */
package share3;

import com.velvatra.share.share.model.ShareModel;

public abstract class SinaShareTask implements ShareTarget {

    public SinaShareTask(ShareModel shareModel) {
        if (shareModel != null) {
            shareModel.channel = "sinaWeibo";
        }
    }
}
