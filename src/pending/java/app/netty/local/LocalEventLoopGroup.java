package app.netty.local;

import io.netty.channel.y0_2;

import java.util.concurrent.ThreadFactory;

/**
 * Deprecated. Each constructor only forwards its arguments to the superclass.
 */
@Deprecated
public class LocalEventLoopGroup extends y0_2 {

    public LocalEventLoopGroup() {
        super();
    }

    public LocalEventLoopGroup(int nThreads) {
        super(nThreads);
    }

    public LocalEventLoopGroup(int nThreads, ThreadFactory threadFactory) {
        super(nThreads, threadFactory);
    }
}
