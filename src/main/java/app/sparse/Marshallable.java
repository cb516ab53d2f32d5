/*
 * Contract for objects written to a PacketWriter and read back from a PacketInput.
 */
package app.sparse;

import app.protocol.PacketInput;
import app.protocol.PacketWriter;

public interface Marshallable
{

    public void write(PacketWriter writer);

    public void read(PacketInput input);
}
