/*
 * Receives incoming binder transactions for a sign-in callback interface, reads the parcelable
 * arguments each known transaction code carries, and writes a no-exception reply for every code it
 * recognises. Code 8 hands its request to the connection's handler as a DeliverResultTask instead
 * of acting on it inside the transaction.
 */
package auth.binder;

import com.google.android.gms.common.ConnectionResult;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import connection.SignInServiceConnection;

import signin.SignInRequest;
import signin.SignInResult;
import signin.SignInService;
import signin.SignInStatus;

import task.DeliverResultTask;

/**
 * The descriptor passed to the constructor is what getInterfaceDescriptor returns, so incoming
 * calls must carry that same token.
 */
public class ServiceCallbackStub extends Binder implements IInterface {

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

		// codes above the user range go to Binder first; others must carry this interface's token
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			// A true result means Binder answered a system code such as a ping or dump; otherwise
			// the code reaches the switch, where the default case returns false.
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}

		// This cast requires the runtime object to be a SignInService subclass, and code 8 further
		// requires a SignInServiceConnection.
		SignInService thiz = (SignInService) this;
		switch (code) {
		case 3:
			// Reads must follow the order the caller wrote the values, since each read advances
			// the parcel position.
			ConnectionResult accountRequest = ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
			SignInStatus response = ParcelHelper.readParcelable(data, SignInStatus.CREATOR);
			break;
		case 4:
		case 6:
			Status callbackStatus = ParcelHelper.readParcelable(data, Status.CREATOR);
			break;
		case 7:
			Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
			GoogleSignInAccount account = ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
			break;
		case 8:
			SignInRequest request = ParcelHelper.readParcelable(data, SignInRequest.CREATOR);
			SignInServiceConnection connection = (SignInServiceConnection) thiz;
			// The request goes to the task with the value 1 and a null last argument.
			connection.handler.post(new DeliverResultTask(connection, request, 1, null));
			break;
		case 9:
			SignInResult result = ParcelHelper.readParcelable(data, SignInResult.CREATOR);
			break;
		default:
			// Unknown codes return false without writing a reply, so the caller sees the
			// transaction as unhandled.
			return false;
		}
		reply.writeNoException();

		return true;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public ServiceCallbackStub(String descriptor) {
		attachInterface(this, descriptor);
	}

}
