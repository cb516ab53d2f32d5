/*
 * Runs tasks on a restartable ThreadPoolExecutor whose queue orders work by priority. execute and
 * postWithPriority wrap each Runnable in a PriorityTask that carries a priority and a global
 * sequence number, and enqueue hands it to the pool only while one is running. start builds the
 * pool from an ExecutorConfig; stop shuts it down and clears it. The comparator casts to
 * PriorityTask, so every queued item must be one.
 */
package app.util6;

import android.os.Build;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityExecutor
  implements Executor
{
  public static ExecutorConfig defaultPool;
  public static ExecutorConfig serialPool;
  public final ExecutorConfig config;
  public ExecutorService executor;
  public final String name;
  public Comparator<Runnable> taskOrder;

  static
  {
    AppMethodBeat.i(82328);
    // Three core and five max threads, whose core threads also expire when idle; serialPool's
    // single thread never times out.
    defaultPool = new ExecutorConfig(3, 5, true);
    serialPool = new ExecutorConfig(1, 1, false);
    AppMethodBeat.o(82328);
  }

  public PriorityExecutor(String name, ExecutorConfig config, boolean startNow)
  {
    AppMethodBeat.i(82318);
    this.taskOrder = new Comparator<Runnable>()
    {
      @Override
      public int compare(Runnable first, Runnable second)
      {
        AppMethodBeat.i(82301);
        int result = PriorityExecutor.PriorityTask.compareTasks((PriorityExecutor.PriorityTask)first, (PriorityExecutor.PriorityTask)second);
        AppMethodBeat.o(82301);
        return result;
      }
    };
    this.name = name;
    this.config = config;
    if (startNow)
      start();
    AppMethodBeat.o(82318);
  }

  public final void enqueue(Runnable runnable)
  {
    AppMethodBeat.i(82326);
    try
    {
      synchronized (this)
      {
        // Before start or after stop, the task is dropped without notice.
        if ((this.executor != null) && (!this.executor.isShutdown()))
        {
          this.executor.execute(runnable);
        }
      }
    }
    finally
    {
      AppMethodBeat.o(82326);
    }
  }

  @Override
  public final void execute(Runnable runnable)
  {
    AppMethodBeat.i(82323);
    // Plain execute uses priority 0, so a waiting task posted with priority 1 runs ahead of it
    // whatever their submission order.
    enqueue(new PriorityTask(runnable, 0));
    AppMethodBeat.o(82323);
  }

  public final void postWithPriority(Runnable runnable, int priority)
  {
    AppMethodBeat.i(82324);
    enqueue(new PriorityTask(runnable, priority));
    AppMethodBeat.o(82324);
  }

  public final void start()
  {
    AppMethodBeat.i(82320);
    try
    {
      synchronized (this)
      {
        if ((this.executor == null) || (this.executor.isShutdown()))
        {
          // The priority queue is unbounded, so the pool does not add threads above corePoolSize.
          // A task handed to a newly created core thread starts at once, without passing through
          // the ordering.
          ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(this.config.corePoolSize, this.config.maxPoolSize, this.config.keepAliveMillis, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(11, this.taskOrder), new PriorityExecutor.NamedThreadFactory(this.name), new ThreadPoolExecutor.DiscardPolicy());
          boolean allowTimeout = this.config.allowCoreTimeout;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            poolExecutor.allowCoreThreadTimeOut(allowTimeout);
          this.executor = poolExecutor;
        }
      }
    }
    finally
    {
      AppMethodBeat.o(82320);
    }
  }

  public final void stop()
  {
    AppMethodBeat.i(82321);
    try
    {
      ExecutorService oldExecutor;
      synchronized (this)
      {
        oldExecutor = this.executor;
        // The field is cleared under the lock so enqueue stops submitting at once; shutdown runs
        // outside it and lets already queued tasks finish.
        if (oldExecutor != null)
          this.executor = null;
      }
      if ((oldExecutor != null) && (!oldExecutor.isShutdown()))
        oldExecutor.shutdown();
    }
    finally
    {
      AppMethodBeat.o(82321);
    }
  }

  public static final class ExecutorConfig
  {
    public boolean allowCoreTimeout;
    public int corePoolSize;
    /**
     * Idle threads end after 30000 ms, which is 30 seconds, whenever a timeout applies to them.
     */
    public int keepAliveMillis;
    public int maxPoolSize;

    public ExecutorConfig(int corePoolSize, int maxPoolSize, boolean allowCoreTimeout)
    {
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.keepAliveMillis = 30000;
      this.allowCoreTimeout = allowCoreTimeout;
    }
  }

  public static final class NamedThreadFactory
    implements ThreadFactory
  {
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String name)
    {
      AppMethodBeat.i(82313);
      this.threadCount = new AtomicInteger(1);
      SecurityManager securityManager = System.getSecurityManager();
      this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
      // Threads are named name#1, name#2 and so on, counting from 1 for each factory.
      this.namePrefix = (name + "#");
      AppMethodBeat.o(82313);
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
      AppMethodBeat.i(82314);
      Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadCount.getAndIncrement(), 0L);
      // New threads inherit daemon status and priority from the creating thread, so both are reset
      // to keep pool threads non-daemon at normal priority.
      if (thread.isDaemon())
        thread.setDaemon(false);
      if (thread.getPriority() != Thread.NORM_PRIORITY)
        thread.setPriority(Thread.NORM_PRIORITY);
      AppMethodBeat.o(82314);
      return thread;
    }
  }

  public static final class PriorityTask
    implements Runnable
  {
    /**
     * Shared by every executor and bumped under the class lock, giving each task a distinct
     * submission number.
     */
    public static int sequence = 0;
    public int order;
    public int priority;
    public Runnable task;

    public PriorityTask(Runnable task, int priority)
    {
      AppMethodBeat.i(82309);
      synchronized (PriorityTask.class)
      {
        this.order = sequence;
        sequence = 1 + sequence;
      }
      this.task = task;
      this.priority = priority;
      AppMethodBeat.o(82309);
    }

    // Higher priority first; equal priorities keep submission order.
    public static final int compareTasks(PriorityTask first, PriorityTask second)
    {
      int firstPriority = first.priority;
      int secondPriority = second.priority;
      // With first at priority 5 and second at 1, this returns -4 and places first ahead in the
      // queue.
      if (firstPriority != secondPriority)
        return secondPriority - firstPriority;
      return first.order - second.order;
    }

    @Override
    public void run()
    {
      AppMethodBeat.i(82310);
      if (this.task != null)
        this.task.run();
      AppMethodBeat.o(82310);
    }
  }
}
