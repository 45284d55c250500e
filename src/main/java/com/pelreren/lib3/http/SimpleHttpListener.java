/*
 * Abstract HttpListener that records, at construction, the type argument chosen by its concrete
 * subclass.
 */
package com.pelreren.lib3.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class SimpleHttpListener<T> implements HttpListener<T> {

    public Class<T> entityClass;
    public Type mType;

    /**
     * Reads the direct superclass's first type argument: new SimpleHttpListener<User>(){} sets
     * entityClass, while <List<User>> sets mType instead.
     */
    public SimpleHttpListener() {
        Type superclass = getClass().getGenericSuperclass();
        Type t = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (t instanceof TypeVariable || t instanceof ParameterizedType) {
            mType = t;
        } else {
            Class<T> entityClass = (Class<T>) t;
            this.entityClass = entityClass;
        }
    }

    @Override
    public abstract void onFailed(T data);

    @Override
    public abstract void onSucceed(T data);
}
