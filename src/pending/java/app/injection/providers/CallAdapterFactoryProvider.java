package app.injection.providers;

import androidx.annotation.Nullable;

import app.inject.ValueFactory;

/**
 * Supplies an app.network.RequestBodyUtils.Converter taken from component.callAdapterFactory() on
 * each get(). Nothing is cached here, and the result may be null.
 */
public final class CallAdapterFactoryProvider implements ValueFactory<app.network.RequestBodyUtils.Converter> {
    public final AppComponent component;

    public CallAdapterFactoryProvider(AppComponent component) {
        this.component = component;
    }

    public static CallAdapterFactoryProvider create(AppComponent component) {
        return new CallAdapterFactoryProvider(component);
    }

    @Nullable
    public static app.network.RequestBodyUtils.Converter provideCallAdapterFactory(AppComponent component) {
        return component.callAdapterFactory();
    }

    @Override
    @Nullable
    public app.network.RequestBodyUtils.Converter get() {
        return provideCallAdapterFactory(component);
    }
}
