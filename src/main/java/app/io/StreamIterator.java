package app.io;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Iterate on a stream and close it when the iterator is exhausted.
 */
public class StreamIterator<E> implements Iterator<E>, Closeable {

	/**
	 * Gets an iterator for a stream.
	 * 
	 * @param <E>    The iterator element type.
	 * @param stream The stream.
	 * @return An iterator.
	 */
	public static <E> Iterator<E> iteratorOf(final Stream<E> stream) {
		AppMethodBeat.i(105712);
		StreamIterator<E> streamIterator = new StreamIterator<>(stream);

		// Returns this wrapper so the stream is closed once it is exhausted.
		Iterator<E> iterator = streamIterator;
		AppMethodBeat.o(105712);
		return iterator;
	}

	public final Stream<E> stream;
	public final Iterator<E> iterator;

	/**
	 * Constructs a new instance.
	 * 
	 * @param stream the stream to close.
	 */
	public StreamIterator(final Stream<E> stream) {
		AppMethodBeat.i(105713);
		// A null stream fails here with a NullPointerException whose message is "stream".
		Objects.requireNonNull(stream, "stream");
		this.stream = stream;
		this.iterator = stream.iterator();
		AppMethodBeat.o(105713);
	}

	@Override
	public void close() {
		AppMethodBeat.i(105717);
		stream.close();
		AppMethodBeat.o(105717);
	}

	@Override
	public boolean hasNext() {
		AppMethodBeat.i(105714);
		final boolean hasNext = iterator.hasNext();
		// Closes the stream once no element is left, so a loop that runs to the end needs no
		// explicit close().
		if (!hasNext) {
			close();
		}
		AppMethodBeat.o(105714);
		return hasNext;
	}

	@Override
	public E next() {
		AppMethodBeat.i(105715);
		E next = iterator.next();
		if (next == null) {
			close();
		}
		AppMethodBeat.o(105715);
		return next;
	}
}
