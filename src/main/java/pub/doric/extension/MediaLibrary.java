/*
 * Adds a video view node type and an audio player native plugin to the registry handed to load.
 */
package pub.doric.extension;

import com.bx.soraka.trace.core.AppMethodBeat;

import pub.doric.DoricComponent;
import pub.doric.DoricLibrary;
import pub.doric.DoricRegistry;

@DoricComponent
public class MediaLibrary extends DoricLibrary {
    @Override
    public void load(DoricRegistry registry) {
        // The i and o calls share one id and bracket both registrations.
        AppMethodBeat.i(128632);
        registry.registerViewNode(VideoViewNode.class);
        registry.registerNativePlugin(DoricAudioPlayerPlugin.class);
        AppMethodBeat.o(128632);
    }
}
