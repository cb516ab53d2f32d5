/*
 * An int-keyed map of strings that serializes itself as a packet. Numbers are stored as decimal
 * strings and parsed back on request, with 0 returned when a value is missing, empty or
 * unparseable. read merges decoded entries into the current contents through putString.
 */
package app.sparse;

import android.util.SparseArray;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.protocol.PacketInput;
import app.protocol.PacketWriter;

public final class SparseStringMap
    implements Marshallable
{

    public SparseArray<String> values;

    public SparseStringMap()
    {
        AppMethodBeat.i(101666);
        values = new SparseArray();
        AppMethodBeat.o(101666);
    }

    @Override
    public final void write(PacketWriter writer)
    {
        AppMethodBeat.i(101667);
        // Format: a varint count, then for each entry a varint key and a string, in SparseArray's
        // ascending key order; read expects exactly this sequence.
        writer.writeVarInt(values.size());
        for (int i = 0; i < values.size(); i++)
        {
            writer.writeVarInt(values.keyAt(i));
            writer.writeString(values.valueAt(i));
        }

        AppMethodBeat.o(101667);
    }

    @Override
    public final void read(PacketInput input)
    {
        AppMethodBeat.i(101669);
        int count = input.readVarInt();
        // Merges rather than replaces: keys already present are overwritten and the others are
        // kept. Strings are decoded as UTF-8, and a null string is dropped by putString.
        for (int i = 0; i < count; i++)
            putString(input.readVarInt(), input.readString("utf-8"));

        AppMethodBeat.o(101669);
    }

    public final String getString(int i)
    {
        AppMethodBeat.i(101670);
        String s = values.get(i);
        AppMethodBeat.o(101670);
        return s;
    }

    public final void putInt(int key, int value)
    {
        AppMethodBeat.i(101673);
        values.put(key, String.valueOf(value));
        AppMethodBeat.o(101673);
    }

    public final void putString(int i, String s)
    {
        AppMethodBeat.i(101671);
        // Null values are skipped, so entries added through this method are never null.
        if (s != null)
            values.put(i, s);
        AppMethodBeat.o(101671);
    }

    public final int getInt(int i)
    {
        AppMethodBeat.i(101672);
        String value = values.get(i);
        if (value == null || value.equals("")) {
            AppMethodBeat.o(101672);
            return 0;
        }
        try
        {
            // The parameter is reused for the result. For example, putInt(5, 42) stores "42" and
            // this returns 42. Both "abc" and "3000000000", which is past the int range, throw and
            // give 0, while getLong parses the latter.
            i = Integer.parseInt(value);
        }
        catch (Exception exception)
        {
            AppMethodBeat.o(101672);
            return 0;
        }
        AppMethodBeat.o(101672);
        return i;
    }

    public final long getLong(int i)
    {
        AppMethodBeat.i(101674);
        String value = values.get(i);
        if (value == null || value.equals("")) {
            AppMethodBeat.o(101674);
            return 0L;
        }
        long l;
        try
        {
            l = Long.parseLong(value);
        }
        catch (Exception exception)
        {
            AppMethodBeat.o(101674);
            return 0L;
        }
        AppMethodBeat.o(101674);
        return l;
    }

    @Override
    public final String toString()
    {
        AppMethodBeat.i(101675);
        String s = values.toString();
        AppMethodBeat.o(101675);
        return s;
    }
}
