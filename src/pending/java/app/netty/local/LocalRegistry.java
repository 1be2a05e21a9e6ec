package app.netty.local;

import app.util.Platform;
import app.util.Strings;

import io.netty.channel.i_2;
import io.netty.channel.l_2;

import java.net.SocketAddress;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry which provides unique {@link LocalAddress} binding.
 *
 */
public final class LocalRegistry {

    /**
     * Keyed by address. An address maps to at most one channel at a time.
     */
    public static final ConcurrentMap<LocalAddress, i_2> REGISTRY = Platform.newConcurrentMap();

    public static i_2 lookup(SocketAddress localAddress) {
        return REGISTRY.get(localAddress);
    }

    /**
     * Registers a channel and its address.
     *
     * @return The address that the channel successfully bound.
     */
    public static LocalAddress bind(i_2 channel, LocalAddress oldLocalAddress, SocketAddress localAddress) {
        if (oldLocalAddress != null) {
            throw new l_2("already bound");
        }
        if (!(localAddress instanceof LocalAddress)) {
            throw new l_2("unsupported address type: " + Strings.simpleClassName(localAddress));
        }
        LocalAddress res = (LocalAddress) localAddress;
        // Binding to ANY_ADDRESS never registers "any" itself. A fresh address is derived from the
        // channel instead.
        if (LocalAddress.ANY_ADDRESS.equals(res)) {
            res = new LocalAddress(channel);
        }
        // putIfAbsent is atomic, so when two channels race for one address exactly one wins and
        // the other throws.
        i_2 boundChannel = REGISTRY.putIfAbsent(res, channel);
        if (boundChannel != null) {
            throw new l_2("address already in use by: " + boundChannel);
        }
        return res;
    }

    /**
     * Removing an address that is not registered does nothing.
     */
    public static void unbind(LocalAddress id) {
        REGISTRY.remove(id);
    }
}
