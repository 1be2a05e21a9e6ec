/*
 * Supplies the component's ResponseErrorListener through Dagger's Factory interface; get() and the
 * static provideErrorListener both end in component.errorListener(), fetched fresh on every call.
 * A null listener is not returned but rejected by Preconditions.checkNotNullFromProvides.
 */
package app.injection.providers;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ErrorListenerProvider implements Factory<ResponseErrorListener> {
  public final AppComponent component;

  public ErrorListenerProvider(AppComponent component) {
    this.component = component;
  }

    public static ErrorListenerProvider create(AppComponent component) {
    return new ErrorListenerProvider(component);
  }

    // The provided listener must not be null
    public static ResponseErrorListener provideErrorListener(AppComponent component) {
    return Preconditions.checkNotNullFromProvides(component.errorListener());
  }

  @Override
    public ResponseErrorListener get() {
    return provideErrorListener(component);
  }
}
