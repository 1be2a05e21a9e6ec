package mm;

/**
 * Upload progress listener of the in-house upload SDK: a(percent) with 0..100.
 */
public interface b_2 {
    void a(int percent);
}
