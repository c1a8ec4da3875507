/*
 * Rebuilds a Firebase RemoteMessage from a Parcel in SafeParcelable format. It reads the object
 * header to find where the object ends, then walks the fields up to that end, keeping field 2 as
 * the message Bundle and skipping any other field. If field 2 is absent, the message wraps a null
 * Bundle.
 */
package app.serial;

import android.os.Bundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

public class BundleCreator implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel paramParcel)
    {
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        Bundle bundle = null;
        do
        {
            if(paramParcel.dataPosition() >= i)
                break;
            int j = paramParcel.readInt();
            // The cast keeps the low 16 bits of the field header, which hold the field id.
            switch((char)j)
            {
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, j);
                    break;

                case 2: // '\002'
                    bundle = SafeParcelReader.createBundle(paramParcel, j);
                    break;
            }
        } while(true);
        // Throws if reading stopped anywhere other than the object's end.
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        return new RemoteMessage(bundle);
    }

    @Override
    public Object[] newArray(int i)
    {
        return new RemoteMessage[i];
    }

}
