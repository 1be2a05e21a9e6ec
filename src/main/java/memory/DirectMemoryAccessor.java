/*
 * Reads and writes ints, longs and shorts directly in native memory through Netty's
 * PlatformDependent. Each get or put method turns the block and byte offset into an absolute
 * address with computeAddress, then hands that address to the matching PlatformDependent call.
 */
package memory;

import io.netty.util.internal.PlatformDependent;

public final class DirectMemoryAccessor
    extends MemoryAccessor
{
    public DirectMemoryAccessor( MemoryBlock block )
    {
        super( block );
    }

    // Absolute address of the given offset within the block.
    public static long computeAddress( MemoryBlock block, int offset )
    {
        // The int offset is widened to long before the addition, so a base of 4096 with offset 8
        // gives address 4104.
        return block.address() + offset;
    }

    @Override
    public int getInt( MemoryBlock block, int offset )
    {
        // Reads four bytes starting at the computed address.
        return PlatformDependent.getInt( computeAddress( block, offset ) );
    }

    @Override
    public long getLong( MemoryBlock block, int offset )
    {
        return PlatformDependent.getLong( computeAddress( block, offset ) );
    }

    @Override
    public short getShort( MemoryBlock block, int offset )
    {
        return PlatformDependent.getShort( computeAddress( block, offset ) );
    }

    @Override
    public void putInt( MemoryBlock block, int offset, int value )
    {
        // Writes to the computed address and changes the block's memory in place.
        PlatformDependent.putInt( computeAddress( block, offset ), value );
    }

    @Override
    public void putLong( MemoryBlock block, int offset, long value )
    {
        PlatformDependent.putLong( computeAddress( block, offset ), value );
    }

    @Override
    public void putShort( MemoryBlock block, int offset, short value )
    {
        PlatformDependent.putShort( computeAddress( block, offset ), value );
    }
}
