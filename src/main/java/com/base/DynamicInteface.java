/*
 * Defines the Binder interface used to query and control the plugin process: loaded plugin info, a
 * running check, saving info, exit and callback registration. Stub.asInterface returns the local
 * Stub in the same process, otherwise a Proxy. The Proxy builds each request with start, which
 * writes the interface token, and sends it with call, which transacts, rethrows any remote
 * exception and hands back the reply. Stub.onTransact switches on the code, reads arguments in the
 * order the Proxy wrote them, calls the implementation and fills the reply.
 */
package com.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 宿主调用插件进程服务的接口（跨进程，Binder）：已加载插件信息、运行状态、退出、注册回调
 */
public interface DynamicInteface extends IInterface {

    LoadedPluginInfo getLoadedPluginInfo(String partKey, int enterId, String target) throws RemoteException;

    boolean isPluginRunning(String partKey) throws RemoteException;

    void saveLoadedPluginInfo(LoadedPluginInfo info) throws RemoteException;

    void exit() throws RemoteException;

    void register(DynamicCallBack callBack) throws RemoteException;

    void unregister(DynamicCallBack callBack) throws RemoteException;

    abstract class Stub extends Binder implements DynamicInteface {
        private static final String DESCRIPTOR = "com.base.DynamicInteface";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION. Stub and Proxy share these
         * constants, so a new method needs a new value here that both sides use.
         */
        static final int TRANSACTION_getLoadedPluginInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isPluginRunning = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_saveLoadedPluginInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_exit = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DynamicInteface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DynamicInteface) {
                return (DynamicInteface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getLoadedPluginInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so partKey, enterId and target are
                    // read in the order the Proxy writes them. Reordering the reads would misparse
                    // the parcel.
                    LoadedPluginInfo result = getLoadedPluginInfo(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    // The 1 or 0 flag lets a null result cross the process boundary. The Proxy
                    // reads the flag before deciding whether to build a LoadedPluginInfo.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isPluginRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isPluginRunning(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false. The Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_saveLoadedPluginInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag passes null to saveLoadedPluginInfo, mirroring the Proxy, which
                    // writes 0 for a null info.
                    saveLoadedPluginInfo(data.readInt() != 0 ? LoadedPluginInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_exit: {
                    data.enforceInterface(DESCRIPTOR);
                    exit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_register: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a binder and is wrapped by
                    // DynamicCallBack.Stub.asInterface, so a null binder becomes a null callback.
                    // From another process each call builds a new Proxy. The objects given to
                    // register and unregister for one callback are therefore different, and their
                    // asBinder values are what can be matched.
                    register(DynamicCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregister: {
                    data.enforceInterface(DESCRIPTOR);
                    unregister(DynamicCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed above fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DynamicInteface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Always recycles data, whether or not the call succeeds. On success the caller owns
             * the returned reply and must recycle it. On failure the reply is recycled here and
             * the exception is rethrown.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 wait for the reply. readException turns an exception written by the
                    // remote side into one thrown here.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                // Every request starts with the token that enforceInterface checks in onTransact.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public LoadedPluginInfo getLoadedPluginInfo(String partKey, int enterId, String target) throws RemoteException {
                Parcel data = start();
                data.writeString(partKey);
                data.writeInt(enterId);
                data.writeString(target);
                Parcel reply = call(TRANSACTION_getLoadedPluginInfo, data);
                try {
                    // The reply is recycled in finally even if createFromParcel throws.
                    return reply.readInt() != 0 ? LoadedPluginInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isPluginRunning(String partKey) throws RemoteException {
                Parcel data = start();
                data.writeString(partKey);
                Parcel reply = call(TRANSACTION_isPluginRunning, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void saveLoadedPluginInfo(LoadedPluginInfo info) throws RemoteException {
                Parcel data = start();
                if (info != null) {
                    data.writeInt(1);
                    info.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // No payload is read from the reply, so it is recycled as soon as readException
                // has passed.
                call(TRANSACTION_saveLoadedPluginInfo, data).recycle();
            }

            @Override
            public void exit() throws RemoteException {
                call(TRANSACTION_exit, start()).recycle();
            }

            @Override
            public void register(DynamicCallBack callBack) throws RemoteException {
                Parcel data = start();
                // The callback's binder is sent rather than the object itself, so the receiver can
                // call back into this process through it.
                data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                call(TRANSACTION_register, data).recycle();
            }

            @Override
            public void unregister(DynamicCallBack callBack) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                call(TRANSACTION_unregister, data).recycle();
            }
        }
    }
}
