/*
 * Declares the card table operations as Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns Object, while observeAll returns LiveData.
 */
package app.debit;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

public interface DebitDao {

    Object insert(DebitData appsData, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object delete(int id, kotlin.coroutines.Continuation<? super Unit> continuation);

    LiveData<java.util.List<DebitData>> observeAll();

    Object getById(int id, kotlin.coroutines.Continuation<? super DebitData> continuation);

    Object update(DebitData debitData, kotlin.coroutines.Continuation<? super Unit> continuation);
}
