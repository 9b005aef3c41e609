/*
 * Rebuilds ExtendableSavedState objects from a Parcel for Android's parcel system. The overload
 * that takes a loader passes its ClassLoader on, the other passes null, and newArray makes typed
 * arrays.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

}
