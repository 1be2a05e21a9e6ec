package app.netty.local;

/**
 * A write queued on a {@link LocalChannel}; running it runs the write task it wraps for that channel.
 */
public class WriteTask implements Runnable {

    public final LocalChannel channel;
    public final WriteTask delegate;

    public WriteTask(LocalChannel channel, WriteTask delegate) {
        this.channel = channel;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (delegate != null) {
            delegate.run();
        }
    }
}
