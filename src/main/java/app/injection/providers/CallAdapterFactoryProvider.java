package app.injection.providers;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import retrofit2.CallAdapter;

/**
 * Supplies a CallAdapter.Factory taken from component.callAdapterFactory() on
 * each get(). Nothing is cached here, and the result may be null.
 */
public final class CallAdapterFactoryProvider implements Factory<CallAdapter.Factory> {
    public final AppComponent component;

    public CallAdapterFactoryProvider(AppComponent component) {
        this.component = component;
    }

    public static CallAdapterFactoryProvider create(AppComponent component) {
        return new CallAdapterFactoryProvider(component);
    }

    @Nullable
    public static CallAdapter.Factory provideCallAdapterFactory(AppComponent component) {
        return component.callAdapterFactory();
    }

    @Override
    @Nullable
    public CallAdapter.Factory get() {
        return provideCallAdapterFactory(component);
    }
}
