// Stand-in for the SVGA player's decoded animation (see SVGAParser): never produced here.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
