package com.bx.baseim.model;

import java.io.Serializable;

/**
 * Pattern data of the poke/gift effect message (pattern 24): the image the effect shows.
 */
public class Pattern24Model implements Serializable {
    public String image;
}
