/*
 * Plain mutable holder for one stream's pack position, packed size and unpacked size.
 */
package app.archive.sevenz;

public class StreamSizes {
    public long packPos;
    public long packSize;
    public long unpackSize;
}
