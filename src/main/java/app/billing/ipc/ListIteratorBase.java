/*
 * Extends the read-only iterator base to list iterators. add and set throw
 * UnsupportedOperationException just as remove does, so subclasses supply only navigation.
 */
package app.billing.ipc;

import java.util.ListIterator;

public abstract class ListIteratorBase<E> extends IteratorBase<E> implements ListIterator<E> 
{
    @Override
    @Deprecated
    public final void add(E element) 
	{
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E element)
	{
        throw new UnsupportedOperationException();
    }
}
