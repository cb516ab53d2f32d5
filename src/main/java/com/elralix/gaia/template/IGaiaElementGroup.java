/*
 * Contract for a group that adds its own id-to-element-class entries to a map supplied by the
 * caller.
 */
package com.elralix.gaia.template;

import com.elralix.gaia.elements.GaiaElement;

import java.util.Map;

public interface IGaiaElementGroup {
    void loadInto(Map<String, Class<? extends GaiaElement>> map);
}
