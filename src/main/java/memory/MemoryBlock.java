package memory;

/**
 * A block of native memory, known by its absolute start address.
 */
public class MemoryBlock
{
    private final long address;

    public MemoryBlock( long address )
    {
        this.address = address;
    }

    public long address()
    {
        return address;
    }
}
