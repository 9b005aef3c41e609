package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps the super state together with a map of named {@link Bundle}s.
 */
public final class ExtendableSavedState extends AbsSavedState {

    /**
     * The creator's two-argument form passes a class loader through to the Parcel constructor; the
     * one-argument form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ExtendableSavedStateCreator();

    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Reads in the order writeToParcel writes: super state, entry count, keys, then values. Keys
     * and values are parallel arrays, so index i of each forms one entry.
     */
    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // Read the container size
        final int N = in.readInt();
        // Read the keys
        String[] keys = new String[N];
        in.readStringArray(keys);
        // Read the values
        Bundle[] values = new Bundle[N];
        in.readTypedArray(values, Bundle.CREATOR);

        // With N of 0 both arrays are empty and no entries are added.
        states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            states.put(keys[i], values[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);

        states = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write the super state
        dest.writeParcelable(getSuperState(), flags);

        final int N = states.size();

        // Write the container size
        dest.writeInt(N);
        // Write the keys
        String[] keys = new String[N];
        for (int i = 0; i < N; i++) {
            keys[i] = states.keyAt(i);
        }
        dest.writeStringArray(keys);
        // Write the values
        Bundle[] values = new Bundle[N];
        for (int i = 0; i < N; i++) {
            values[i] = states.valueAt(i);
        }
        dest.writeTypedArray(values, 0);
    }

}
