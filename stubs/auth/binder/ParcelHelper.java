// Stand-in for Play services' obfuscated com.google.android.gms.internal.base.zac, not the real
// library: reads a parcelable written after a presence flag (0 = null).
package auth.binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
