package app.netty.local;

import io.netty.channel.e0_2;
import io.netty.channel.f1_2;
import io.netty.channel.f_2;
import io.netty.channel.j_2;
import io.netty.channel.q1_2;
import io.netty.channel.r0_2;
import io.netty.channel.x1_2;
import io.netty.util.concurrent.o0_2;

import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Channel bound to a {@link LocalAddress} that queues {@link WriteTask}s and
 * fires them through the pipeline once a read has been requested.
 */

public class LocalChannel extends f_2 {

    public final j_2 pipeline = new r0_2(this);
    /**
     * ArrayDeque is not thread-safe. enqueueWrite reaches queueWrite directly only when D4().P0()
     * holds, and otherwise through a task run by D4().
     */
    public final Queue<Object> inboundQueue = new ArrayDeque<Object>();

    public final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            H5().m(H5().s());
        }
    };

    // 1 = bound, 2 = closed
    public volatile int state;
    public volatile LocalAddress localAddress;
    public volatile boolean readPending;

    public LocalChannel() {
        super();

        M().h(new q1_2(pipeline.L()));
    }

    @Override
    public SocketAddress A1() {
        return localAddress;
    }

    @Override
    public LocalAddress K() {
        return (LocalAddress) super.K();
    }

    public WriteTask wrapWriteTask(WriteTask task) {
        return new WriteTask(this, task);
    }

    @Override
    public j_2 M() {
        return pipeline;
    }

    @Override
    public LocalAddress L() {
        return (LocalAddress) super.L();
    }

    // Queues the task on this channel's event loop
    public WriteTask enqueueWrite(WriteTask task) {
        final WriteTask wrapped = wrapWriteTask(task);
        if (D4().P0()) {
            queueWrite(wrapped);
        } else {
            D4().execute(new Runnable() {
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
        // handed over in FIFO order, and y() is called once. The flag is cleared first, so each
        // pending read is answered once.
        if (readPending) {
            readPending = false;
            e0_2 buffer = Y();
            Object o;
            while ((o = inboundQueue.poll()) != null) {
                buffer.q(o);
            }
            buffer.y();
        }

    }

    @Override
    public void g1() throws Exception {
        // A read is already pending, so items stay queued until queueWrite delivers them.
        if (readPending) {
            return;
        }
        final Queue<Object> inboundQueue = this.inboundQueue;
        if (inboundQueue.isEmpty()) {
            readPending = true;
            return;
        }

        e0_2 buffer = Y();
        Object o;
        while ((o = inboundQueue.poll()) != null) {
            buffer.q(o);
        }
        buffer.y();
    }

    @Override
    public void i1(SocketAddress localAddress) throws Exception {
        // Passing the current address makes a second bind throw. The state becomes 1 only after
        // bind succeeds.
        this.localAddress = LocalRegistry.bind(this, this.localAddress, localAddress);

        this.state = 1;
    }

    @Override
    public void k1() throws Exception {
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
    public void l1() throws Exception {
        ((o0_2) D4()).x0(readTask);
    }

    @Override
    public void n1() throws Exception {
        ((o0_2) D4()).R(readTask);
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
    public boolean z1(f1_2 event) {
        return event instanceof x1_2;
    }
}
