/*
 * Base for read-only iterators: remove always throws UnsupportedOperationException.
 */
package app.billing.ipc;

import java.util.Iterator;

public abstract class IteratorBase<E> implements Iterator<E> 
{
    @Override
    @Deprecated
    public final void remove() 
	{
        throw new UnsupportedOperationException();
    }
}
