package app.io;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.time.Duration;

/**
 * Interrupts a Thread after a {@link Duration} expires.
 */
public class ThreadInterruptTimer implements Runnable {
	/**
	 * Sleeps for a Duration.
	 * <p>
	 * Keeps sleeping until the whole duration has elapsed, even if
	 * {@link Thread#sleep(long)} returns early.
	 * </p>
	 *
	 * @param duration The length of time to sleep.
	 * @throws InterruptedException if any thread has interrupted the current thread
	 *                              prior to or while the current thread was sleeping.
	 *                              The interrupted status of the current thread will
	 *                              be cleared when this exception is thrown.
	 */
	public static void sleepFor(Duration duration) throws InterruptedException {
		AppMethodBeat.i(105736);
		long millis = duration.toMillis();
		// Fixed deadline, so an early wake-up sleeps only the rest, e.g. 1000 ms asked, woken
		// after 990 ms, sleeps 10 ms more.
		long final_millis = System.currentTimeMillis() + millis;
		do {
			Thread.sleep(millis);
			// Zero or less means the deadline has passed and the loop ends.
			millis = final_millis - System.currentTimeMillis();
		} while (millis > 0);
		AppMethodBeat.o(105736);
	}

	/**
	 * Interrupts an existing Thread.
	 * <p>
	 * This should only be used by code prepared to deal with interruption;
	 * otherwise, unpredictable behavior may occur.
	 * </p>
	 *
	 * @param thread       the thread to interrupt.
	 * @param duration     interrupt period.
	 * @return The timer Thread, may be null.
	 */
	public static Thread interruptAfter(final Thread thread, final Duration duration) {
		AppMethodBeat.i(105730);
		// No timer thread is started for zero or negative durations; callers get null and nothing
		// is interrupted.
		if (duration.isZero() || duration.isNegative()) {
			AppMethodBeat.o(105730);
			return null;
		}
		// Configure, create and start a timer thread.
		final ThreadInterruptTimer timerRunnable = new ThreadInterruptTimer(thread, duration);
		final Thread timerThread = new Thread(timerRunnable, ThreadInterruptTimer.class.getSimpleName());
		// Daemon, so a pending timer does not keep the JVM running.
		timerThread.setDaemon(true);
		timerThread.start();
		AppMethodBeat.o(105730);
		return timerThread;
	}

	/**
	 * Interrupts the current Thread after a Duration.
	 * <p>
	 * This should only be used by code prepared to deal with interruption;
	 * otherwise, unpredictable behavior may occur.
	 * </p>
	 * <p>
	 * Delegates to {@link #interruptAfter(Thread, Duration)}, passing
	 * {@link Thread#currentThread()} as the first parameter.
	 * </p>
	 *
	 * @param duration interrupt period.
	 * @return The timer Thread, may be null.
	 */
	public static Thread interruptCurrentAfter(final Duration duration) {
		AppMethodBeat.i(105728);
		Thread thread = Thread.currentThread();
		Thread threadInterruptTimer = interruptAfter(thread, duration);
		AppMethodBeat.o(105728);
		return threadInterruptTimer;
	}

	/**
	 * Interrupts a thread if {@code thread} is not {@code null}.
	 * 
	 * @param thread the thread to interrupt, may be {@code null}.
	 */
	public static void interruptThread(Thread thread) {
		AppMethodBeat.i(105731);
		// Accepts null so the result of interruptAfter can be passed straight in; interrupting the
		// timer thread stops it before it fires.
		if (thread != null) {
			thread.interrupt();
		}
		AppMethodBeat.o(105731);
	}

	/** The thread to interrupt. */
	public final Thread thread;

	/** The time to wait before interrupting. */
	public final Duration duration;

	/**
	 * Constructs an instance with the specified values.
	 *
	 * @param thread   the thread to interrupt, not null.
	 * @param duration the time to wait before interrupting.
	 */
	public ThreadInterruptTimer(final Thread thread, final Duration duration) {
		this.thread = thread;
		this.duration = duration;
	}

	@Override
	public void run() {
		AppMethodBeat.i(105733);
		try {
			ThreadInterruptTimer.sleepFor(duration);
			// Reached only when the full duration was slept without the timer thread itself being
			// interrupted.
			thread.interrupt();
		} catch (final InterruptedException ignored) {
			// The timer is destroyed after this point.
		}
		AppMethodBeat.o(105733);
	}
}
