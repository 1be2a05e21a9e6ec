package com.dravator.basic.common.http.dac;

import ba.a_2;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import w9.a0_2;
import w9.e_2;
import w9.z_2;

/**
 * Wraps each non-primitive adapter so that a value that fails to parse becomes null instead of
 * aborting the whole read.
 */
public final class JsonFailSafeTypeAdapterFactory implements a0_2 {

    public static final a0_2 INSTANCE = new JsonFailSafeTypeAdapterFactory();

    public static final class SafeTypeAdapter<T> extends z_2<T> {

        public final z_2<T> delegate;

        public SafeTypeAdapter(z_2<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T e(JsonReader in) throws IOException {
            try {
                // Only MalformedJsonException and runtime exceptions are absorbed; any other
                // IOException from the delegate still propagates.
                return delegate.e(in);
            } catch (MalformedJsonException | RuntimeException e) {
                // Unparsable data: skip the current token and return null
                return skipToken(in);
            }
        }

        @Override
        public void i(JsonWriter out, T value) throws IOException {
            // Writing is passed straight through; only reading is fail-safe.
            delegate.i(out, value);
        }

        /**
         * Consumes the token the reader stopped on so parsing can go on: the whole value for value
         * tokens, the closing bracket for END_ARRAY or END_OBJECT, and nothing at END_DOCUMENT.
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

    public static a0_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> z_2<T> a(final e_2 converter, final a_2<T> typeToken) {
        final Class<?> rawType = typeToken.getRawType();
        // Primitive types get no wrapper, since the null fallback could not hold a primitive.
        if (rawType.isPrimitive()) {
            return null;
        }
        z_2<T> delegate = converter.t(typeToken);
        return new SafeTypeAdapter<T>(delegate);
    }

}
