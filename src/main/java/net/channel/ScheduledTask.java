/*
 * Base for tasks that run at a fixed deadline and are ordered by that deadline. Cancellation is
 * recorded only as a flag, which run has to check itself.
 */
package net.channel;

/**
 * 定时任务
 */
public abstract class ScheduledTask implements Comparable, Runnable {

    public boolean cancelled;
    // 执行时间戳
    public long deadline;

    public ScheduledTask(long deadline) {
        this.deadline = deadline;
    }

    public final long getDeadline() {
        return deadline;
    }

    public final void cancel() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public int compareTo(Object o) {
        ScheduledTask task = (ScheduledTask) o;
        // Earlier deadlines sort first: a deadline of 100 compared with 200 gives -1, and equal
        // deadlines give 0.
        if (deadline == task.deadline) return 0;
        return deadline > task.deadline ? 1 : -1;
    }
}
