/*
 * Holds substream sizes and CRC values, with a BitSet marking which CRC entries are present.
 */
package app.archive.sevenz;

import java.util.BitSet;

public class SubStreamInfo {
    public long[] crcs;
    public BitSet crcDefined;
    public long[] subStreamSizes;
}
