package extcalladapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Second call adapter after the RxJava one: a service method that declares its result type
 * directly (neither Call nor an Rx type) runs the call on the calling thread and returns the body.
 * A failed HTTP status is thrown as an IOException.
 */
public class ExtCallAdapterFactory extends CallAdapter.Factory {

    public static ExtCallAdapterFactory create() {
        return new ExtCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == Call.class || raw == Observable.class || raw == Flowable.class || raw == Single.class
                || raw == Maybe.class || raw == Completable.class || raw == void.class) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    Response<Object> response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    return response.body();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
