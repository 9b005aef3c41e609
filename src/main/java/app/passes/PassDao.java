/*
 * Declares the data-access operations on stored pass records. The suspending writes and the
 * single-row lookup take a coroutine Continuation and return Object, while the full list comes
 * back as observable LiveData.
 */
package app.passes;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

public interface PassDao {
    Object insertPass(PassDataClass pass, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object deleteById(int id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updatePass(int id, String name, String email, String password, String date, String note, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updateFavorite(int id, boolean favorite, kotlin.coroutines.Continuation<? super Unit> continuation);

    LiveData<java.util.List<PassDataClass>> getAllPasses();

    Object getPassById(int id, kotlin.coroutines.Continuation<? super PassDataClass> continuation);
}
