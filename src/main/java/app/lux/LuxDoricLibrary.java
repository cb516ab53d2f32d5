/*
 * Registers three classes as native plugins and six as view nodes with the Doric registry given to
 * load. The class objects are passed rather than instances.
 */
package app.lux;

import pub.doric.DoricComponent;
import pub.doric.DoricLibrary;
import pub.doric.DoricRegistry;

/**
 * Doric 组件库: the Lux plugins and view nodes that dynamic pages use.
 */
@DoricComponent
public class LuxDoricLibrary extends DoricLibrary {

    @Override
    public void load(DoricRegistry registry) {
        registry.registerNativePlugin(LuxActionSheetPlugin.class);
        registry.registerNativePlugin(LuxAlertDialogPlugin.class);
        // PickerNode goes in through registerNativePlugin, unlike the other node classes below.
        registry.registerNativePlugin(PickerNode.class);
        registry.registerViewNode(LuxAvatarViewNode.class);
        registry.registerViewNode(LuxBannerNode.class);
        registry.registerViewNode(LuxBaseCellNode.class);
        registry.registerViewNode(NoticeNode.class);
        registry.registerViewNode(OnlinePointNode.class);
        registry.registerViewNode(SearchBarNode.class);
    }
}
