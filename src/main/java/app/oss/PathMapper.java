/*
 * Maps one string to another for endpoint, bucket and key choice.
 */
package app.oss;

public interface PathMapper {
    String map(String filePath);
}
