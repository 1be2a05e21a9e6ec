/*
 * Supplies one value of type R each time call is invoked.
 */
package app.data.load;

public interface DataSupplier<R> {
    R call();
}
