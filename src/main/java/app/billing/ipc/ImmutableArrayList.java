/*
 * List backed by a plain Object array, plugged into zzp through its overridden hooks. The static
 * EMPTY instance wraps a zero-length array.
 */
package app.billing.ipc;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.gms.internal.play_billing.zzp;

/**
 * 继承{@link com.google.android.gms.internal.play_billing.zzp}
 */
public final class ImmutableArrayList<E> extends zzp<E> 
{
    /**
     * zze returns this array directly, so callers see the same storage rather than a copy.
     */
    public final transient Object[] array;

    public static final zzp<java.lang.Object> EMPTY;
    
    static 
	{
        AppMethodBeat.i(1564);
        // EMPTY is built once in the static initializer and shared by every user of the field.
        EMPTY = new ImmutableArrayList<>(new Object[0], 0);
        AppMethodBeat.o(1564);
    }

    public ImmutableArrayList(Object[] array, int offset) 
	{
        super();
        // The array is kept by reference, not copied, so later writes to it through the caller's
        // reference show up in this list.
        this.array = array;
    }

    @Override
    public final Object[] zze() 
	{
        return this.array;
    }

    @Override
    public final int zzb() 
	{
        return 0;
    }

    @Override
    public final int zzc() 
	{
        return 0;
    }

    @Override
    public final int size() 
	{
        return 0;
    }

    @Override
    public final int zza(Object[] arrayOfObject, int index) 
	{
        AppMethodBeat.i(1547);
        System.arraycopy(this.array, 0, arrayOfObject, 0, 0);
        AppMethodBeat.o(1547);
        return 0;
    }

    @Override
    public final E get(int index) 
	{
        AppMethodBeat.i(1562);
        Preconditions.checkElementIndex(index, 0, "index");
        Object localObject = this.array[index];
        AppMethodBeat.o(1562);
        return (E) localObject;
    }
}
