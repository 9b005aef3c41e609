package app.debit;

import a7.j_2;

import androidx.room.g_2;

/**
 * Methods taking a continuation return Object. getById yields null when no row has the given id.
 */
public interface DebitDao {

    Object insert(DebitData appsData, d7.d_2<? super j_2> continuation);

    Object delete(int id, d7.d_2<? super j_2> continuation);

    g_2 observeAll();

    Object getById(int id, d7.d_2<? super DebitData> continuation);

    Object update(DebitData debitData, d7.d_2<? super j_2> continuation);
}
