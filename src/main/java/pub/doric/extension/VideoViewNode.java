package pub.doric.extension;

import android.widget.VideoView;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.shader.ViewNode;

/**
 * The "VideoView" view node of MediaLibrary: a platform video view in a dynamic page; the common
 * view props (size, background...) are handled by ViewNode.
 */
@DoricPlugin(name = "VideoView")
public class VideoViewNode extends ViewNode<VideoView> {

    public VideoViewNode(DoricContext doricContext) {
        super(doricContext);
    }

    @Override
    protected VideoView build() {
        return new VideoView(getContext());
    }
}
