/*
 * List iterator over a zzp list. The size is captured once at construction, and each element is
 * fetched through the list's get at the position that IndexedListIterator tracks.
 */
package app.billing.ipc;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.gms.internal.play_billing.zzp;

public final class ImmutableListIterator<E> extends IndexedListIterator<E> 
{
    public final zzp<E> list;

    public ImmutableListIterator(zzp<E> list, int index) 
	{
        super(list.size(), index);
        AppMethodBeat.i(1528);
        this.list = list;
        AppMethodBeat.o(1528);
    }

    @Override
    public final E getElement(int index) 
	{
        AppMethodBeat.i(1525);
        E e = list.get(index);
        AppMethodBeat.o(1525);
        return e;
    }
}
