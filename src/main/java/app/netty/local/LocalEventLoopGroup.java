/*
 * Adds no behavior: each constructor passes its thread count and optional ThreadFactory straight
 * to DefaultEventLoopGroup; the class is marked @Deprecated.
 */
package app.netty.local;

import io.netty.channel.DefaultEventLoopGroup;

import java.util.concurrent.ThreadFactory;

@Deprecated
public class LocalEventLoopGroup extends DefaultEventLoopGroup {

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
