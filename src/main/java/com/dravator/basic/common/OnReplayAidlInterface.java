/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Source: com/dravator/basic/common/OnReplayAidlInterface.aidl
 */
package com.dravator.basic.common;

/** Reply channel: ALogicService/LogicRequest hand results and progress back to a registered presenter. */
public interface OnReplayAidlInterface extends android.os.IInterface
{
  /** Default implementation for OnReplayAidlInterface. */
  public static class Default implements com.dravator.basic.common.OnReplayAidlInterface
  {
    /**
     * The Default implementation ignores every reply, and its asBinder returns null, so it cannot
     * be sent across processes.
     */
    @Override public void handleReplay(int id, android.os.Bundle data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.dravator.basic.common.OnReplayAidlInterface
  {
    /**
     * Both ends must use this same token: the proxy writes it first and enforceInterface checks it
     * on arrival.
     */
    private static final java.lang.String DESCRIPTOR = "com.dravator.basic.common.OnReplayAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching registers this object, so that asInterface called inside the same process gets
      // it back directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.dravator.basic.common.OnReplayAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.dravator.basic.common.OnReplayAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null listener, never a proxy.
      if ((obj==null)) {
        return null;
      }
      // In the same process this returns the object itself and calls skip parceling; across
      // processes a new Proxy wraps the binder on each call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.dravator.basic.common.OnReplayAidlInterface))) {
        return ((com.dravator.basic.common.OnReplayAidlInterface)iin);
      }
      return new com.dravator.basic.common.OnReplayAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query with the token, so the other end can check what this binder
        // implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_handleReplay:
        {
          // A token other than DESCRIPTOR makes enforceInterface throw, so a call meant for
          // another interface is never run.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.os.Bundle _arg1;
          // An int flag precedes the Bundle: 0 means null, and any other value means a Bundle
          // follows.
          if ((0!=data.readInt())) {
            _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          // handleReplay runs on a binder thread of the receiving process, and the reply is
          // written only after it returns.
          this.handleReplay(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which handles the framework's own transactions.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.dravator.basic.common.OnReplayAidlInterface
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void handleReplay(int id, android.os.Bundle data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The write order must match the read order in onTransact: token, id, null flag, then
          // the Bundle. A null Bundle is sent as flag 0 and arrives as null.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(id);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make this a two-way call: the caller's thread waits until the remote
          // handleReplay finishes, and readException rethrows an exception that side reported.
          boolean _status = mRemote.transact(Stub.TRANSACTION_handleReplay, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // The parcels are recycled in finally, so they are returned to the pool even when
          // transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are counted from FIRST_CALL_TRANSACTION, and both processes must agree on them.
     */
    static final int TRANSACTION_handleReplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void handleReplay(int id, android.os.Bundle data) throws android.os.RemoteException;
}
