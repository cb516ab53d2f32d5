package app.im.doric

import pub.doric.DoricLibrary
import pub.doric.DoricRegistry

/**
 * The IM area's dynamic-page library, registered by IMModuleInit: the native plugins the IM
 * pages call.
 */
class ImDoricLibrary : DoricLibrary() {
    override fun load(registry: DoricRegistry) {
        registry.registerNativePlugin(GroupTagImagePlugin::class.java)
    }
}
