/*
 * Scheduled task that, once its deadline passes and unless it was cancelled, fails the pipeline's
 * pending connect with a ConnectException saying "connect timeout".
 */
package net.channel;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.net.ConnectException;

/**
 * 连接定时器，到超时时间点后，执行失败错误回调
 */
public final class ConnectTimeoutTask extends ScheduledTask {

    public final ChannelPipeline pipeline;

    public ConnectTimeoutTask(ChannelPipeline pipeline, long deadline) {
        super(deadline);
        this.pipeline = pipeline;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(81637);
        // Cancellation only sets a flag, so this check is what stops a cancelled task from failing
        // the connect.
        if (!isCancelled()) {
            ChannelPipeline.failPendingConnect(pipeline, new ConnectException("connect timeout"));
        }
        AppMethodBeat.o(81637);
    }
}
