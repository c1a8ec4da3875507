// Stand-in for Play services' obfuscated com.google.android.gms.signin.internal.zak (the sign-in response), not the real library:
// a parcelable that carries one status code.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest implements Parcelable {
    public final int status;

    public SignInRequest(int status) {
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

    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel source) {
            return new SignInRequest(source.readInt());
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };
}
