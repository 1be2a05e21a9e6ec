package app.analytics;

/**
 * Supplies the id of the signed-in user to the analytics tracker (read at each event).
 */
public interface UserIdProvider {
    String getUserId();
}
