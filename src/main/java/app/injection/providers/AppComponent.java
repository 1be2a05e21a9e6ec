package app.injection.providers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import retrofit2.CallAdapter;

/**
 * The app-wide network settings the providers of this package hand out (Dagger component
 * contract; no annotation processor runs, the providers read it directly).
 */
public interface AppComponent {

    CallAdapter.Factory callAdapterFactory();

    ClientSettings.Config config();

    ResponseErrorListener errorListener();

    List<Interceptor> interceptors();

    ClientSettings.MetaConfig metaConfig();
}
