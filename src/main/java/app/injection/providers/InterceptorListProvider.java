/*
 * Supplies the okhttp3 Interceptor list from an AppComponent: get() forwards to the static
 * provideInterceptors, which reads component.interceptors() on every call. Nothing here caches or
 * copies the list, and null passes straight through to the caller.
 */
package app.injection.providers;

import androidx.annotation.Nullable;

import java.util.List;

import dagger.internal.Factory;
import okhttp3.Interceptor;

public final class InterceptorListProvider implements Factory<List<Interceptor>> {
  public final AppComponent component;

  public InterceptorListProvider(AppComponent component) {
    this.component = component;
  }

    public static InterceptorListProvider create(AppComponent component) {
    return new InterceptorListProvider(component);
  }

    @Nullable
    public static List<Interceptor> provideInterceptors(AppComponent component) {
    return component.interceptors();
  }

  @Override
      @Nullable
    public List<Interceptor> get() {
    return provideInterceptors(component);
  }
}
