/*
 * Extends f, passing the bitMatrix and points arguments to it unchanged. It adds three read-only
 * values given at construction: whether the symbol is compact, its layer count and its block
 * count.
 */
package aztec;

import gh.h_2;

import codec.b;
import codec.f;

public final class AztecDecoderResult extends f {
    public final boolean compact;
    public final int layers;
    public final int blocks;

    public AztecDecoderResult(b bitMatrix, h_2[] points, boolean compact, int layers, int blocks) {
        super(bitMatrix, points);
        this.compact = compact;
        this.layers = layers;
        this.blocks = blocks;
    }

    public int getLayers() {
        return this.layers;
    }

    public int getBlocks() {
        return this.blocks;
    }

    public boolean isCompact() {
        return this.compact;
    }
}
