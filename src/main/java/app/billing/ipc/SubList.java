/*
 * View of a contiguous range of another zzp list. It stores the delegate, a start offset and a
 * length. Every index is mapped by adding the offset before the delegate is asked, without copying
 * any elements.
 */
package app.billing.ipc;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.gms.internal.play_billing.zzp;

import java.util.List;

public final class SubList extends zzp
{
    public final transient int length;
    public final transient int offset;
    public final zzp delegate;

    public SubList(zzp delegate, int offset, int length) 
	{
        super();
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) 
	{
        AppMethodBeat.i(1539);
        Preconditions.checkElementIndex(index, this.length, "index");
        // Example: with offset 2 and length 3, index 0 reads delegate element 2 and index 2 reads
        // element 4.
        Object localObject = delegate.get(index + this.offset);
        AppMethodBeat.o(1539);
        return localObject;
    }

    @Override
    public final int size() 
	{
        return this.length;
    }

    @Override
    public final Object[] zze() 
	{
        AppMethodBeat.i(1545);
        // The view shares the delegate's backing array, so the zzc and zzb bounds below place this
        // range inside that array.
        Object[] localObject = delegate.zze();
        AppMethodBeat.o(1545);
        return localObject;
    }

    @Override
    public final int zzb() 
	{
        AppMethodBeat.i(1532);
        // The end equals the delegate's start plus offset plus length. For example, a delegate
        // start of 1, offset 2 and length 3 gives 6.
        int i = delegate.zzc() + this.offset + this.length;
        AppMethodBeat.o(1532);
        return i;
    }

    @Override
    public final int zzc() 
	{
        AppMethodBeat.i(1534);
        // The start equals the delegate's start plus offset, which for the example above gives 3.
        int i = delegate.zzc() + this.offset;
        AppMethodBeat.o(1534);
        return i;
    }

    @Override
    public final zzp zzf_2(int fromIndex, int toIndex) 
	{
        AppMethodBeat.i(1536);
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        // A nested range is requested from the delegate with shifted indexes rather than by
        // wrapping this view. For example, with offset 2, a range of 1 to 2 asks the delegate for
        // 3 to 4.
        zzp localObject = delegate.zzf_2(fromIndex + this.offset, toIndex + this.offset);
        AppMethodBeat.o(1536);
        return (zzp)localObject;
    }

    @Override
    public final List subList(int paramInt1, int paramInt2) 
	{
        AppMethodBeat.i(1542);
        // subList forwards to zzf_2, so both paths share the same bounds check and index shift.
        zzp localObject = zzf_2(paramInt1, paramInt2);
        AppMethodBeat.o(1542);
        return localObject;
    }
}
