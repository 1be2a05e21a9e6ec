package memory;

/**
 * Reads and writes int, long and short values at offsets within a {@link MemoryBlock}.
 */
public abstract class MemoryAccessor
{
    protected final MemoryBlock block;

    protected MemoryAccessor( MemoryBlock block )
    {
        this.block = block;
    }

    public abstract int getInt( MemoryBlock block, int offset );

    public abstract long getLong( MemoryBlock block, int offset );

    public abstract short getShort( MemoryBlock block, int offset );

    public abstract void putInt( MemoryBlock block, int offset, int value );

    public abstract void putLong( MemoryBlock block, int offset, long value );

    public abstract void putShort( MemoryBlock block, int offset, short value );
}
