/*
 * Defines a one-method Binder interface, startPlugin, with a Stub that receives calls and a Proxy
 * that sends them. A caller gets an instance from Stub.asInterface. In the same process that is
 * the Stub object itself; otherwise it is a Proxy that writes the arguments into a Parcel and
 * transacts. Stub.onTransact reads the arguments back in the same order, calls the implementation
 * and writes the int result into the reply.
 */
package com.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 插件进程回调宿主的接口（跨进程，Binder），由宿主实现 Stub
 */
public interface DynamicCallBack extends IInterface {

    int startPlugin(String pluginKey, String partKey, int fromId, WrapBundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements DynamicCallBack {
        private static final String DESCRIPTOR = "com.base.DynamicCallBack";
        /**
         * Proxy and onTransact share this code, and both sides must use the same value for the
         * call to be dispatched.
         */
        static final int TRANSACTION_startPlugin = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DynamicCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the Stub only when the binder lives in this process, so
            // local calls skip parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DynamicCallBack) {
                return (DynamicCallBack) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_startPlugin) {
                // Checks the token that the Proxy writes with writeInterfaceToken, and rejects a
                // parcel meant for another interface.
                data.enforceInterface(DESCRIPTOR);
                String pluginKey = data.readString();
                String partKey = data.readString();
                int fromId = data.readInt();
                // A leading 1 means a bundle follows and 0 means null, matching the flag the Proxy
                // writes.
                WrapBundle bundle = data.readInt() != 0 ? WrapBundle.CREATOR.createFromParcel(data) : null;
                int result = startPlugin(pluginKey, partKey, fromId, bundle);
                // writeNoException must come before the result, because the Proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DynamicCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int startPlugin(String pluginKey, String partKey, int fromId, WrapBundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pluginKey);
                    data.writeString(partKey);
                    data.writeInt(fromId);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call. readException rethrows a remote exception
                    // here, before the int result is read.
                    mRemote.transact(TRANSACTION_startPlugin, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
