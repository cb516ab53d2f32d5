/*
 * Doric resource loader for the "YppCommon" resource type. load wraps the context and identifier
 * in a YPPDoricLocalResource without fetching anything; the bytes are fetched only when fetchRaw
 * is called on that resource.
 */
package com.velvatra.doric.common;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import pub.doric.DoricContext;
import pub.doric.resource.DoricResource;
import pub.doric.resource.DoricResourceLoader;

public class YPPDoricLocalLoader implements DoricResourceLoader {
    @Override
    public DoricResource load(DoricContext doricContext, String identifier) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{doricContext, identifier}, this, false, 3615, 0);
        if (dispatch.isSupported) {
            return (DoricResource) dispatch.result;
        }
        AppMethodBeat.i(122909);
        YPPDoricLocalResource yPPDoricLocalResource = new YPPDoricLocalResource(doricContext, identifier);
        AppMethodBeat.o(122909);
        return yPPDoricLocalResource;
    }

    @Override
    public String resourceType() {
        // Identifier of the resource type this loader serves.
        return "YppCommon";
    }

}
