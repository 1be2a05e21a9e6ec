package app.injection.providers;

import app.inject.NullChecks;
import app.inject.ValueFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ErrorListenerProvider implements ValueFactory<ResponseErrorListener> {
  public final AppComponent component;

  public ErrorListenerProvider(AppComponent component) {
    this.component = component;
  }

    public static ErrorListenerProvider create(AppComponent component) {
    return new ErrorListenerProvider(component);
  }

    // The provided listener must not be null
    public static ResponseErrorListener provideErrorListener(AppComponent component) {
    return NullChecks.checkProvided(component.errorListener());
  }

  @Override
    public ResponseErrorListener get() {
    return provideErrorListener(component);
  }
}
