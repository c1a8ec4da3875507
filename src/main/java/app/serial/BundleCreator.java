package app.serial;

import android.os.Bundle;

import parcel.ParcelReader;

public class BundleCreator implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel paramParcel)
    {
        int i = ParcelReader.readObjectEnd(paramParcel);
        Bundle bundle = null;
        do
        {
            if(paramParcel.dataPosition() >= i)
                break;
            int j = paramParcel.readInt();
            switch((char)j)
            {
                default:
                    ParcelReader.skipField(paramParcel, j);
                    break;

                case 2: // '\002'
                    bundle = ParcelReader.readBundle(paramParcel, j);
                    break;
            }
        } while(true);
        ParcelReader.checkEnd(paramParcel, i);
        return new BundleData(bundle);
    }

    @Override
    public Object[] newArray(int i)
    {
        return new BundleData[i];
    }

}
