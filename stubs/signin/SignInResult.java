// Stand-in for Play services' obfuscated com.google.android.gms.signin.internal.zag (the sign-in result), not the real library:
// a parcelable that carries one status code.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResult implements Parcelable {
    public final int status;

    public SignInResult(int status) {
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

    public static final Creator<SignInResult> CREATOR = new Creator<SignInResult>() {
        @Override
        public SignInResult createFromParcel(Parcel source) {
            return new SignInResult(source.readInt());
        }

        @Override
        public SignInResult[] newArray(int size) {
            return new SignInResult[size];
        }
    };
}
