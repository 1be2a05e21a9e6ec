package com.dravator.basic.core.base;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter a screen base class declares as its type argument P, when P is a presenter
 * class with a (Context, view) constructor that the screen fits. Such a presenter hands itself to
 * the screen's setPresenter.
 */
final class PresenterCreator {

    private PresenterCreator() {
    }

    /** Returns the new presenter, or null when P has no fitting constructor. */
    @SuppressWarnings("unchecked")
    static <P> P create(Object view, Context context, Class<?> baseClass) {
        Class<?> presenterClass = null;
        for (Class<?> clazz = view.getClass(); clazz != null && presenterClass == null; clazz = clazz.getSuperclass()) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == baseClass) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    presenterClass = (Class<?>) argument;
                }
            }
        }
        if (presenterClass == null || presenterClass.isInterface() || Modifier.isAbstract(presenterClass.getModifiers())) {
            return null;
        }
        for (Constructor<?> constructor : presenterClass.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 2 && Context.class.isAssignableFrom(params[0]) && params[0].isInstance(context)
                    && params[1].isInstance(view)) {
                try {
                    return (P) constructor.newInstance(context, view);
                } catch (ReflectiveOperationException e) {
                    Log.w("PresenterCreator", "cannot create " + presenterClass.getName(), e);
                }
                return null;
            }
        }
        return null;
    }
}
