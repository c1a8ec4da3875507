// Stand-in for Play services' obfuscated com.google.android.gms.signin.internal.zaa (the sign-in account result), not the real library:
// a parcelable that carries one status code.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInStatus implements Parcelable {
    public final int status;

    public SignInStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    public static final Creator<SignInStatus> CREATOR = new Creator<SignInStatus>() {
        @Override
        public SignInStatus createFromParcel(Parcel source) {
            return new SignInStatus(source.readInt());
        }

        @Override
        public SignInStatus[] newArray(int size) {
            return new SignInStatus[size];
        }
    };
}
