/*
 * Wraps Gson's per-type adapters so that a value which fails to parse becomes null instead of
 * aborting the whole deserialization. create asks Gson for the next adapter in line after this
 * factory and wraps it in SafeTypeAdapter. On read, a MalformedJsonException or runtime error from
 * the delegate makes skipToken move the reader past the offending token. Writes go straight to the
 * delegate.
 */
package com.dravator.basic.common.http.dac;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class JsonFailSafeTypeAdapterFactory implements TypeAdapterFactory {

    public static final TypeAdapterFactory INSTANCE = new JsonFailSafeTypeAdapterFactory();

    public static final class SafeTypeAdapter<T> extends TypeAdapter<T> {

        public final TypeAdapter<T> delegate;

        public SafeTypeAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            try {
                return delegate.read(in);
            } catch (MalformedJsonException | RuntimeException e) {
                // Unparsable data: skip the current token and return null
                return skipToken(in);
            }
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        /**
         * Consumes the token the reader is positioned on so parsing can go on with the next
         * sibling. Whole values, nested arrays and objects included, and a pending property name
         * are skipped; a pending closing bracket is consumed; end of document is left as is. It
         * returns null as the fallback value.
         */
        public static <T> T skipToken(final JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                case BEGIN_OBJECT:
                case NAME:
                case STRING:
                case NUMBER:
                case BOOLEAN:
                case NULL:
                    in.skipValue();
                    break;
                case END_ARRAY:
                    in.endArray();
                    break;
                case END_OBJECT:
                    in.endObject();
                    break;
                case END_DOCUMENT:
                    break;
                default:
                    throw new AssertionError(token);
            }
            return null;
        }

    }

    private JsonFailSafeTypeAdapterFactory() {
    }

    public static TypeAdapterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson converter, final TypeToken<T> typeToken) {
        final Class<?> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so primitives keep
        // their built-in adapters.
        if (rawType.isPrimitive()) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapped adapter is not wrapped again.
        TypeAdapter<T> delegate = converter.getDelegateAdapter(this, typeToken);
        return new SafeTypeAdapter<T>(delegate);
    }

}
