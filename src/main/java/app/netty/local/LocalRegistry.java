/*
 * Keeps a process-wide map from LocalAddress to the Channel bound there, so each address is held
 * by at most one channel at a time. bind checks and claims an address, lookup finds the channel
 * for an address, and unbind frees it again.
 */
package app.netty.local;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.util.internal.PlatformDependent;
import io.netty.util.internal.StringUtil;

import java.net.SocketAddress;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry which provides unique {@link LocalAddress} binding.
 *
 */
public final class LocalRegistry {

    public static final ConcurrentMap<LocalAddress, Channel> REGISTRY = PlatformDependent.newConcurrentHashMap();

    public static Channel lookup(SocketAddress localAddress) {
        return REGISTRY.get(localAddress);
    }

    /**
     * Registers a channel and its address.
     *
     * @return The address that the channel successfully bound.
     */
    public static LocalAddress bind(Channel channel, LocalAddress oldLocalAddress, SocketAddress localAddress) {
        if (oldLocalAddress != null) {
            throw new ChannelException("already bound");
        }
        if (!(localAddress instanceof LocalAddress)) {
            throw new ChannelException("unsupported address type: " + StringUtil.simpleClassName(localAddress));
        }
        LocalAddress res = (LocalAddress) localAddress;
        // Binding to ANY_ADDRESS means "pick one": the channel gets an address derived from its
        // hash code instead.
        if (LocalAddress.ANY_ADDRESS.equals(res)) {
            res = new LocalAddress(channel);
        }
        // putIfAbsent claims the address atomically, so of two racing binds only one succeeds and
        // the other sees the existing channel.
        Channel boundChannel = REGISTRY.putIfAbsent(res, channel);
        if (boundChannel != null) {
            throw new ChannelException("address already in use by: " + boundChannel);
        }
        return res;
    }

    public static void unbind(LocalAddress id) {
        REGISTRY.remove(id);
    }
}
