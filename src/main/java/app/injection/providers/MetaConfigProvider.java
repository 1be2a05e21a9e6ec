/*
 * Supplies ClientSettings.MetaConfig from an AppComponent: get() forwards to the static
 * provideMetaConfig, which asks component.metaConfig() anew on each call. Nothing is cached, and a
 * null result is returned as is, as the @Nullable marks allow.
 */
package app.injection.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MetaConfigProvider implements Factory<ClientSettings.MetaConfig> {
    public final AppComponent component;

    public MetaConfigProvider(AppComponent component) {
        this.component = component;
    }

    public static MetaConfigProvider create(AppComponent component) {
        return new MetaConfigProvider(component);
    }

    @Nullable
    public static ClientSettings.MetaConfig provideMetaConfig(AppComponent component) {
        return component.metaConfig();
    }

    @Override
    @Nullable
    public ClientSettings.MetaConfig get() {
        return provideMetaConfig(component);
    }

}
