/*
 * Hands out the ClientSettings.Config held by an AppComponent: get() forwards to the static
 * provideConfig, which calls component.config() anew each time without caching, so the result may
 * be null.
 */
package app.injection.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<ClientSettings.Config> {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
        this.component = component;
    }

    public static ConfigProvider create(AppComponent component) {
        return new ConfigProvider(component);
    }

    @Nullable
    public static ClientSettings.Config provideConfig(AppComponent component) {
        return component.config();
    }

    @Override
    @Nullable
    public ClientSettings.Config get() {
        return provideConfig(component);
    }

}
