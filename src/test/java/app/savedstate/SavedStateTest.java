/*
 * Writes a two-level ExtendableSavedState to a Parcel and reads it back through its creator with a
 * class loader. It checks that the named bundles of the outer state and the nested state, with its
 * own empty map, both survive.
 */
package app.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

  @Test
  public void parcelRoundTripKeepsSuperStateAndNamedBundles() {
    Bundle inner = new Bundle();
    inner.putString("text", "kept");
    // The outer state's super state is itself an ExtendableSavedState, so the read must rebuild a
    // chain two levels deep.
    ExtendableSavedState innerState = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
    ExtendableSavedState state = new ExtendableSavedState(innerState);
    Bundle fab = new Bundle();
    fab.putInt("expanded", 1);
    state.states.put("fab", fab);
    state.states.put("sheet", inner);

    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // Rewind before reading; otherwise createFromParcel would start at the end of the written
    // data.
    parcel.setDataPosition(0);
    // The cast to ExtendableSavedStateCreator reaches the createFromParcel overload that takes a
    // class loader.
    ExtendableSavedState read = (ExtendableSavedState)
        ((ExtendableSavedStateCreator) ExtendableSavedState.CREATOR)
            .createFromParcel(parcel, getClass().getClassLoader());
    parcel.recycle();

    assertEquals(2, read.states.size());
    assertEquals(1, read.states.get("fab").getInt("expanded"));
    assertEquals("kept", read.states.get("sheet").getString("text"));
    assertTrue(read.getSuperState() instanceof ExtendableSavedState);
    assertEquals(0, ((ExtendableSavedState) read.getSuperState()).states.size());
  }
}
