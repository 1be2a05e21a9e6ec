package app.netty.local;

import io.netty.channel.AbstractServerChannel;
import io.netty.channel.ChannelConfig;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.DefaultChannelConfig;
import io.netty.channel.EventLoop;
import io.netty.channel.PreferHeapByteBufAllocator;
import io.netty.channel.SingleThreadEventLoop;
import io.netty.util.concurrent.SingleThreadEventExecutor;

import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Channel bound to a {@link LocalAddress} that queues {@link WriteTask}s and
 * fires them through the pipeline once a read has been requested.
 */

public class LocalChannel extends AbstractServerChannel {

    public final ChannelConfig pipeline = new DefaultChannelConfig(this);
    /**
     * ArrayDeque is not thread-safe. enqueueWrite reaches queueWrite directly only when eventLoop().inEventLoop()
     * holds, and otherwise through a task run by eventLoop().
     */
    public final Queue<Object> inboundQueue = new ArrayDeque<Object>();

    public final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            unsafe().close(unsafe().voidPromise());
        }
    };

    // 1 = bound, 2 = closed
    public volatile int state;
    public volatile LocalAddress localAddress;
    public volatile boolean readPending;

    public LocalChannel() {
        super();

        config().setAllocator(new PreferHeapByteBufAllocator(pipeline.getAllocator()));
    }

    @Override
    public SocketAddress localAddress0() {
        return localAddress;
    }

    @Override
    public LocalAddress localAddress() {
        return (LocalAddress) super.localAddress();
    }

    public WriteTask wrapWriteTask(WriteTask task) {
        return new WriteTask(this, task);
    }

    @Override
    public ChannelConfig config() {
        return pipeline;
    }

    @Override
    public LocalAddress remoteAddress() {
        return (LocalAddress) super.remoteAddress();
    }

    // Queues the task on this channel's event loop
    public WriteTask enqueueWrite(WriteTask task) {
        final WriteTask wrapped = wrapWriteTask(task);
        if (eventLoop().inEventLoop()) {
            queueWrite(wrapped);
        } else {
            eventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    LocalChannel.dispatchWrite(LocalChannel.this, wrapped);
                }
            });
        }
        // Returns the wrapper, not the task that was passed in.
        return wrapped;
    }

    public static void dispatchWrite(LocalChannel localChannel, WriteTask writeTask) {
        localChannel.queueWrite(writeTask);
    }

    public final void queueWrite(WriteTask envelope) {
        inboundQueue.add(envelope);
        // A read requested while the queue was empty is answered here. Everything queued so far is
        // handed over in FIFO order, and fireChannelReadComplete() is called once. The flag is cleared first, so each
        // pending read is answered once.
        if (readPending) {
            readPending = false;
            ChannelPipeline buffer = pipeline();
            Object o;
            while ((o = inboundQueue.poll()) != null) {
                buffer.fireChannelRead(o);
            }
            buffer.fireChannelReadComplete();
        }

    }

    @Override
    public void doBeginRead() throws Exception {
        // A read is already pending, so items stay queued until queueWrite delivers them.
        if (readPending) {
            return;
        }
        final Queue<Object> inboundQueue = this.inboundQueue;
        if (inboundQueue.isEmpty()) {
            readPending = true;
            return;
        }

        ChannelPipeline buffer = pipeline();
        Object o;
        while ((o = inboundQueue.poll()) != null) {
            buffer.fireChannelRead(o);
        }
        buffer.fireChannelReadComplete();
    }

    @Override
    public void doBind(SocketAddress localAddress) throws Exception {
        // Passing the current address makes a second bind throw. The state becomes 1 only after
        // bind succeeds.
        this.localAddress = LocalRegistry.bind(this, this.localAddress, localAddress);

        this.state = 1;
    }

    @Override
    public void doClose() throws Exception {
        // Only the first close unbinds. Once the state is 2, later calls do nothing.
        if (state <= 1) {
            if (localAddress != null) {
                LocalRegistry.unbind(localAddress);
                localAddress = null;
            }
            state = 2;
        }
    }

    @Override
    public void doRegister() throws Exception {
        ((SingleThreadEventExecutor) eventLoop()).addShutdownHook(readTask);
    }

    @Override
    public void doDeregister() throws Exception {
        ((SingleThreadEventExecutor) eventLoop()).removeShutdownHook(readTask);
    }

    @Override
    public boolean isOpen() {
        return state < 2;
    }

    @Override
    public boolean isActive() {
        return state == 1;
    }


    @Override
    public boolean isCompatible(EventLoop event) {
        return event instanceof SingleThreadEventLoop;
    }
}
