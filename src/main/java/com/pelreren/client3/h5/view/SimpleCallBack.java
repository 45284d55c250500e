/*
 * Single-method callback that hands one value of type T to the receiver.
 */
package com.pelreren.client3.h5.view;

public interface SimpleCallBack<T> {
    void call(T data);

}
