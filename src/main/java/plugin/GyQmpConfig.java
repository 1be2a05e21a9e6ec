package plugin;

/**
 * Session state of the GyQmp 问政 module: the user token it holds (empty when nobody is signed in
 * to it).
 */
public class GyQmpConfig {
    private static final GyQmpConfig INSTANCE = new GyQmpConfig();

    private String token = "";

    public static GyQmpConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }
}
