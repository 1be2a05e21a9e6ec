package app.injection.providers;

/**
 * Holders of the client settings that {@link AppComponent#config()} and
 * {@link AppComponent#metaConfig()} supply.
 */
public final class ClientSettings {

    private ClientSettings() {
    }

    /** Client configuration. */
    public static class Config {
    }

    /** Client meta configuration. */
    public static class MetaConfig {
    }
}
