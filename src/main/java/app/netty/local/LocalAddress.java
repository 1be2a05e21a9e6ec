/*
 * Identifies an endpoint of the in-process local transport by a string id; equality, hashing and
 * ordering all use only that id, so it serves as a LocalRegistry key. Addresses come either from a
 * given name or from a channel's hash code.
 */
package app.netty.local;

import io.netty.channel.Channel;

import java.net.SocketAddress;

/**
 * An endpoint in the local transport.  Each endpoint is identified by a
 * case-insensitive string.
 */
public final class LocalAddress extends SocketAddress implements Comparable<LocalAddress> {

    private static final long serialVersionUID = 4644331421130916435L;

    public static final LocalAddress ANY_ADDRESS = new LocalAddress("ANY");

    public final String id;
    public final String strVal;

    public LocalAddress(Channel channel) {
        final StringBuilder buf = new StringBuilder(16);
        buf.append("local:E");
        // OR-ing in bit 32 always gives nine hex digits, whose leading 1 is then overwritten with
        // ':'; hash 0x1F gives "10000001f", so id is "E:0000001f" and strVal "local:E:0000001f".
        buf.append(Long.toHexString(channel.hashCode() & 0xFFFFFFFFL | 0x100000000L));
        buf.setCharAt(7, ':');
        id = buf.substring(6);
        strVal = buf.toString();
    }

    /**
     * Creates a new instance from the specified {@code id}.
     */
    public LocalAddress(String id) {
        if (id == null) {
            throw new NullPointerException("id");
        }
        // " Foo " becomes "foo", so names differing only in case or outer spaces are equal.
        id = id.trim().toLowerCase();
        if (id.isEmpty()) {
            throw new IllegalArgumentException("empty id");
        }

        this.id = id;
        strVal = "local:" + id;
    }

    @Override
    public int compareTo(LocalAddress o) {
        return id.compareTo(o.id);
    }

    /**
     * Returns the ID of this address.
     */
    public String getShortId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalAddress)) {
            return false;
        }
        return id.equals(((LocalAddress) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return strVal;
    }
}
