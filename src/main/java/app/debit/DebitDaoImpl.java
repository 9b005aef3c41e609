package app.debit;

import a7.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.g_2;

import java.util.concurrent.Callable;

import k1.k_2;
import k1.m_2;

import p1.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DebitDaoImpl implements DebitDao {
  public final k_2 __db;

  public final DebitInsertAdapter __insertionAdapterOfDebitDataClass;

  public final DebitDeleteQuery __preparedStmtOfDelete;

  public final DebitUpdateAdapter __updateAdapterOfDebitDataClass;

  public DebitDaoImpl(final k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebitDataClass = new DebitInsertAdapter(__db);
    new DebitDeleteAdapter(__db);
    this.__updateAdapterOfDebitDataClass = new DebitUpdateAdapter(__db);
    this.__preparedStmtOfDelete = new DebitDeleteQuery(__db);
  }

  // INSERT OR REPLACE in DebitInsertAdapter overwrites a conflicting row. An id of 0 is sent as
  // NULL.
  @Override
  public Object insert(final DebitData appsData, final d7.d_2<? super j_2> continuation) {
    return z4.b_2.v(__db, (Callable<j_2>)(() -> {
      __db.c();
      try {
        __insertionAdapterOfDebitDataClass.f(appsData);
        __db.p();
        return j_2.a;
      } finally {
        __db.l();
      }
    }), continuation);
  }

  @Override
  public Object delete(final int id, final d7.d_2<? super j_2> continuation) {
    return z4.b_2.v(__db, (Callable<j_2>)(() -> {
      // The statement is handed back in the outer finally, after __db.l(), so it is returned even
      // if __db.c() throws.
      final f_2 _stmt = __preparedStmtOfDelete.a();
      _stmt.p(1, id);
      try {
        __db.c();
        try {
          _stmt.x();
          __db.p();
          return j_2.a;
        } finally {
          __db.l();
        }
      } finally {
        __preparedStmtOfDelete.d(_stmt);
      }
    }), continuation);
  }

  @Override
  public g_2 observeAll() {
    // Rows come newest id first.
    final String _sql = "SELECT * FROM `virtual` ORDER BY id DESC";
    final m_2 _statement = m_2.f(_sql, 0);
    return __db.e.b(new String[] {"virtual"}, new DebitListQuery(this, _statement));
  }

  @Override
  public Object getById(final int id, final d7.d_2<? super DebitData> continuation) {
    final String _sql = "SELECT * FROM `virtual` WHERE id = ?";
    final m_2 _statement = m_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.p(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return z4.b_2.u(__db, _cancellationSignal, new Callable<DebitData>() {
      @Override
      public DebitData call() throws Exception {
        final Cursor _cursor = m1.b_2.b(__db, _statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter.
          final int _cursorIndexOfId = m1.a_2.a(_cursor, "id");
          final int _cursorIndexOfName = m1.a_2.a(_cursor, "name");
          final int _cursorIndexOfBank = m1.a_2.a(_cursor, "bank");
          final int _cursorIndexOfAccountHolderName = m1.a_2.a(_cursor, "account_holder_name");
          final int _cursorIndexOfNumber = m1.a_2.a(_cursor, "number");
          final int _cursorIndexOfCcv = m1.a_2.a(_cursor, "ccv");
          final int _cursorIndexOfExpiary = m1.a_2.a(_cursor, "expiary");
          final int _cursorIndexOfPin= m1.a_2.a(_cursor, "pin");
          final int _cursorIndexOfAddDate = m1.a_2.a(_cursor, "add_date");
          final int _cursorIndexOfNote = m1.a_2.a(_cursor, "note");
          final DebitData _result;
          // Only the first row is read. An empty result gives null, not an exception.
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
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including empty and
          // failing reads.
          _cursor.close();
          _statement.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DebitData debitData, final d7.d_2<? super j_2> continuation) {
    return z4.b_2.v(__db, (Callable<j_2>)(() -> {
      __db.c();
      try {
        // The adapter statement is taken inside the __db.c()/__db.l() bracket and returned in its
        // own finally before __db.p().
        final f_2 _stmt = __updateAdapterOfDebitDataClass.a();
        try {
          __updateAdapterOfDebitDataClass.e(_stmt, debitData);
          _stmt.x();
        } finally {
          __updateAdapterOfDebitDataClass.d(_stmt);
        }
        __db.p();
        return j_2.a;
      } finally {
        __db.l();
      }
    }), continuation);
  }
}
