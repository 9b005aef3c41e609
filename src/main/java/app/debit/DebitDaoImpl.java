/*
 * Implements DebitDao on Room for a table named `virtual`. Writes run through
 * CoroutinesRoom.execute inside an explicit transaction, and reads map cursor rows into DebitData
 * by column name. The statement helpers built in the constructor hold the SQL and bind the
 * parameters; each write acquires one, uses it and hands it back. observeAll returns LiveData that
 * re-runs a DebitListQuery when the invalidation tracker sees `virtual` change, and getById runs a
 * one-shot query that yields null when no row matches.
 */
package app.debit;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DebitDaoImpl implements DebitDao {
  // Database that every statement and transaction below runs against; DebitListQuery reads this
  // field directly.
  public final RoomDatabase __db;

  public final DebitInsertAdapter __insertionAdapterOfDebitDataClass;

  public final DebitDeleteQuery __preparedStmtOfDelete;

  public final DebitUpdateAdapter __updateAdapterOfDebitDataClass;

  // Builds the statement helpers once; each is reused by every call for the life of this DAO.
  public DebitDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebitDataClass = new DebitInsertAdapter(__db);
    new DebitDeleteAdapter(__db);
    this.__updateAdapterOfDebitDataClass = new DebitUpdateAdapter(__db);
    this.__preparedStmtOfDelete = new DebitDeleteQuery(__db);
  }

  @Override
  public Object insert(final DebitData appsData, final kotlin.coroutines.Continuation<? super Unit> continuation) {
    // With the true flag CoroutinesRoom runs the callable as a transactional write off the
    // caller's thread; the returned Object is either the result or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfDebitDataClass.insert(appsData);
        // Reached only if insert returns normally; otherwise endTransaction in the finally rolls
        // the row back and the exception reaches the coroutine.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }), continuation);
  }

  @Override
  public Object delete(final int id, final kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(() -> {
      // The statement is handed back in the outer finally, after endTransaction(), so it is returned even
      // if beginTransaction() throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      // Placeholder 1 is the id in the DELETE's WHERE clause; an id with no row simply deletes
      // nothing.
      _stmt.bindLong(1, id);
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    }), continuation);
  }

  @Override
  public LiveData<java.util.List<DebitData>> observeAll() {
    final String _sql = "SELECT * FROM `virtual` ORDER BY id DESC";
    // Zero bind arguments. The statement is not released here but in DebitListQuery.finalize,
    // since the LiveData re-runs it each time the table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which changes trigger a re-query; false runs
    // the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"virtual"}, false, new DebitListQuery(this, _statement));
  }

  @Override
  public Object getById(final int id, final kotlin.coroutines.Continuation<? super DebitData> continuation) {
    final String _sql = "SELECT * FROM `virtual` WHERE id = ?";
    // One argument slot for the id; the statement is released in the callable's finally together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DebitData>() {
      @Override
      public DebitData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query, so the column order of SELECT * does not
          // matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
          final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_holder_name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCcv = CursorUtil.getColumnIndexOrThrow(_cursor, "ccv");
          final int _cursorIndexOfExpiary = CursorUtil.getColumnIndexOrThrow(_cursor, "expiary");
          final int _cursorIndexOfPin= CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_date");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final DebitData _result;
          // Only the first row is read. Each string column is checked with isNull first, so SQL
          // NULL maps to a Java null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            final String _tmpBank;
            if (_cursor.isNull(_cursorIndexOfBank)) {
              _tmpBank = null;
            } else {
              _tmpBank = _cursor.getString(_cursorIndexOfBank);
            }

            final String _tmpAccountHolderName;
            if (_cursor.isNull(_cursorIndexOfAccountHolderName)) {
              _tmpAccountHolderName = null;
            } else {
              _tmpAccountHolderName = _cursor.getString(_cursorIndexOfAccountHolderName);
            }

            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }

            final String _tmpCcv;
            if (_cursor.isNull(_cursorIndexOfCcv)) {
              _tmpCcv = null;
            } else {
              _tmpCcv = _cursor.getString(_cursorIndexOfCcv);
            }

            final String _tmpExpiary;
            if (_cursor.isNull(_cursorIndexOfExpiary)) {
              _tmpExpiary = null;
            } else {
              _tmpExpiary = _cursor.getString(_cursorIndexOfExpiary);
            }

            final String _tmpPin;
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null;
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin);
            }

            final String _tmpAddDate;
            if (_cursor.isNull(_cursorIndexOfAddDate)) {
              _tmpAddDate = null;
            } else {
              _tmpAddDate = _cursor.getString(_cursorIndexOfAddDate);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _result = new DebitData(_tmpId,_tmpName, _tmpBank, _tmpAccountHolderName, _tmpNumber, _tmpCcv,  _tmpExpiary, _tmpPin, _tmpAddDate, _tmpNote);
          } else {
            // No row with this id: the suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the statement are handed back even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DebitData debitData, final kotlin.coroutines.Continuation<? super Unit> continuation) {
    // Same transactional pattern as insert, using the update adapter's shared statement.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)(() -> {
      __db.beginTransaction();
      try {
        // The adapter statement is taken inside the begin/endTransaction bracket and returned in its
        // own finally before setTransactionSuccessful().
        final SupportSQLiteStatement _stmt = __updateAdapterOfDebitDataClass.acquire();
        try {
          // Binds all ten columns plus the id a second time for the WHERE clause.
          __updateAdapterOfDebitDataClass.bind(_stmt, debitData);
          _stmt.executeUpdateDelete();
        } finally {
          __updateAdapterOfDebitDataClass.release(_stmt);
        }
        // Reached only if the update ran without throwing, so any failure leaves endTransaction to
        // roll back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }), continuation);
  }
}
