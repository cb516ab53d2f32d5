/*
 * Bidirectional cursor over an indexed sequence, with element lookup left to subclasses through
 * getElement. The cursor sits between elements, so next reads at index and previous reads at index
 * - 1.
 */
package app.billing.ipc;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ListIteratorBase<E> 
{
    public final int size;
    public int index;

    public IndexedListIterator(int size, int index) 
	{
        Preconditions.checkPositionIndex(index, size, "index");
        // The size is fixed here, so later changes to the backing sequence's length are not seen
        // by hasNext.
        this.size = size;
        this.index = index;
    }

    public abstract E getElement(int index);

    @Override
    public final boolean hasNext() 
	{
        return this.index < this.size;
    }

    @Override
    public final E next() 
	{
        if (!this.hasNext()) 
		{
            throw new NoSuchElementException();
        }
        // Post-increment reads the current slot and then advances, while previous decrements
        // first. As a result, next followed by previous returns the same element; for example,
        // index 1 reads element 1 and then element 1 again.
        return this.getElement(this.index++);
    }

    @Override
    public final int nextIndex() 
	{
        return this.index;
    }

    @Override
    public final boolean hasPrevious() 
	{
        return this.index > 0;
    }

    @Override
    public final E previous() 
	{
        if (!hasPrevious()) 
		{
            throw new NoSuchElementException();
        }
        return this.getElement(--this.index);
    }

    @Override
    public final int previousIndex() 
	{
        return this.index - 1;
    }
}
