/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Source: com/dravator/basic/common/SendRequestAidlInterface.aidl
 */
package com.dravator.basic.common;

/** Binder of ALogicService: presenters send request bundles and register their reply listeners. */
public interface SendRequestAidlInterface extends android.os.IInterface
{
  /** Default implementation for SendRequestAidlInterface. */
  public static class Default implements com.dravator.basic.common.SendRequestAidlInterface
  {
    /**
     * Each Default method does nothing, and asBinder returns null, so a Default cannot be passed
     * to registerListener of a remote service as a usable listener.
     */
    @Override public void sendRequest(android.os.Bundle data) throws android.os.RemoteException
    {
    }
    @Override public void registerListener(com.dravator.basic.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException
    {
    }
    @Override public void unRegisterListener(com.dravator.basic.common.OnReplayAidlInterface listener) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.dravator.basic.common.SendRequestAidlInterface
  {
    /**
     * Every transaction starts with this token, and enforceInterface rejects a call whose token
     * differs.
     */
    private static final java.lang.String DESCRIPTOR = "com.dravator.basic.common.SendRequestAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching lets queryLocalInterface return this object to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.dravator.basic.common.SendRequestAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.dravator.basic.common.SendRequestAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder, for example from a service that has not connected yet, yields null rather
      // than a proxy.
      if ((obj==null)) {
        return null;
      }
      // In the same process the call returns the object itself, so calls run directly with no
      // parceling. Otherwise a fresh Proxy is built on every call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.dravator.basic.common.SendRequestAidlInterface))) {
        return ((com.dravator.basic.common.SendRequestAidlInterface)iin);
      }
      return new com.dravator.basic.common.SendRequestAidlInterface.Stub.Proxy(obj);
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
        // Replies with the descriptor so a peer can confirm which interface this binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_sendRequest:
        {
          // enforceInterface throws before any argument is read if the caller's token is not this
          // interface's.
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // The sender writes 1 before a Bundle and 0 for null, so a flag of 0 gives sendRequest a
          // null argument.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // sendRequest runs on a binder thread of the service's process, and the caller stays
          // blocked until it returns.
          this.sendRequest(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerListener:
        {
          data.enforceInterface(descriptor);
          com.dravator.basic.common.OnReplayAidlInterface _arg0;
          // The listener binder becomes an OnReplayAidlInterface: the caller's own object when in
          // process, otherwise an OnReplayAidlInterface Proxy. A null binder becomes null.
          _arg0 = com.dravator.basic.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
          java.lang.String _arg1;
          // The presenter string is read after the binder, mirroring the write order in the proxy.
          _arg1 = data.readString();
          this.registerListener(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unRegisterListener:
        {
          data.enforceInterface(descriptor);
          com.dravator.basic.common.OnReplayAidlInterface _arg0;
          // asInterface builds a new Proxy for each call from another process, so this listener is
          // a different object from the one passed to registerListener; matching the two needs the
          // binder from asBinder(), not object equality.
          _arg0 = com.dravator.basic.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
          this.unRegisterListener(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not know go to Binder, which serves the framework's own
          // requests.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.dravator.basic.common.SendRequestAidlInterface
    {
      /**
       * The service's binder; each method here turns one call into one transaction on it.
       */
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
      @Override public void sendRequest(android.os.Bundle data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The null flag comes before the Bundle's contents: 1 means a Bundle follows, 0 means
          // null.
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make this a blocking two-way call: the calling thread waits for the service's
          // sendRequest, and readException rethrows an exception that the service reported back.
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendRequest, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact throws, for
          // example when the service's process has died.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerListener(com.dravator.basic.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the listener's binder is sent, not the object. A null listener writes a null
          // binder, which the service reads back as null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // The string follows the binder; changing this order would break the reads in
          // onTransact.
          _data.writeString(presenter);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unRegisterListener(com.dravator.basic.common.OnReplayAidlInterface listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the same binder as at registration, which is the value the service side can
          // match on.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unRegisterListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * The three codes follow the declaration order 0, 1 and 2 after FIRST_CALL_TRANSACTION, and
     * the caller and the service must share them.
     */
    static final int TRANSACTION_sendRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unRegisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  /**
   * Receives one request as a Bundle, which may be null.
   */
  public void sendRequest(android.os.Bundle data) throws android.os.RemoteException;
  /**
   * Registers a reply channel under a presenter name, through which the service can call
   * handleReplay back into the registering process.
   */
  public void registerListener(com.dravator.basic.common.OnReplayAidlInterface listener, java.lang.String presenter) throws android.os.RemoteException;
  /**
   * Removes a channel added by registerListener; across processes it is identified by its binder.
   */
  public void unRegisterListener(com.dravator.basic.common.OnReplayAidlInterface listener) throws android.os.RemoteException;
}
