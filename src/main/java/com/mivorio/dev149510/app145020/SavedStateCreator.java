/*
 * Rebuilds SlidingPanel.SavedState objects from a Parcel and creates typed arrays of them for the
 * Parcelable system.
 */
package com.mivorio.dev149510.app145020;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
    implements android.os.Parcelable.Creator
{

    SavedStateCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The (byte)0 argument selects the SavedState constructor that takes a parcel.
        return new SlidingPanel.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Returns an array of size i with every element null.
        return new SlidingPanel.SavedState[i];
    }
}
