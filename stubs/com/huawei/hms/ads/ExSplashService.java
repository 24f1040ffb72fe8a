/*
 * Ad library stand-in (stubs/): the speed-splash service of the phone's ad service, as an AIDL
 * interface. A service returns a Stub from onBind; a client takes it with Stub.asInterface.
 */
package com.huawei.hms.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ExSplashService extends IInterface {
    void enableUserInfo(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements ExSplashService {
        private static final String DESCRIPTOR = "com.huawei.hms.ads.ExSplashService";
        private static final int TRANSACTION_ENABLE_USER_INFO = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ExSplashService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ExSplashService) {
                return (ExSplashService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ENABLE_USER_INFO) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            enableUserInfo(data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ExSplashService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void enableUserInfo(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    remote.transact(TRANSACTION_ENABLE_USER_INFO, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
