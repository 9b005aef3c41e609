/*
 * Callable that loads every card row for the LiveData returned by DebitDaoImpl.observeAll. Each
 * call runs the held statement against the DAO's database and maps each cursor row into a new
 * DebitData, in the order the SQL returns them. The statement stays with this object across calls
 * and is released only in finalize, so the same callable can run again each time the table
 * changes.
 */
package app.debit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DebitListQuery implements Callable<List<DebitData>> {
    /**
     * Query built by observeAll and reused by every call, never released inside call.
     */
    public final RoomSQLiteQuery statement;
    public final DebitDaoImpl dao;

    public DebitListQuery(DebitDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs when the garbage collector reclaims this callable; it is the only place the statement
     * goes back to Room.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<DebitData> call() {
        // Reads through the DAO's database field; null passes no CancellationSignal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Indexes come from column names, so reordering the table's columns does not break the
            // mapping; a missing column throws before any row is read.
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOfBank = CursorUtil.getColumnIndexOrThrow(cursor, "bank");
            int columnIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(cursor, "account_holder_name");
            int columnIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int columnIndexOfCcv = CursorUtil.getColumnIndexOrThrow(cursor, "ccv");
            int columnIndexOfExpiary = CursorUtil.getColumnIndexOrThrow(cursor, "expiary");
            int columnIndexOfPin = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
            int columnIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(cursor, "add_date");
            int columnIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");


            // Sized to the row count up front; an empty table yields an empty list, never null.
            List<DebitData> result = new ArrayList<DebitData>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (cursor.moveToNext()) {
                int _id;
                _id = cursor.getInt(columnIndexOfId);
                String _name;
                if (cursor.isNull(columnIndexOfName)) {
                    _name = null;
                } else {
                    _name = cursor.getString(columnIndexOfName);
                }
                String _bank;
                if (cursor.isNull(columnIndexOfBank)) {
                    _bank = null;
                } else {
                    _bank = cursor.getString(columnIndexOfBank);
                }
                String _accountHolderName;
                if (cursor.isNull(columnIndexOfAccountHolderName)) {
                    _accountHolderName = null;
                } else {
                    _accountHolderName = cursor.getString(columnIndexOfAccountHolderName);
                }

                String _number;
                if (cursor.isNull(columnIndexOfNumber)) {
                    _number = null;
                } else {
                    _number = cursor.getString(columnIndexOfNumber);
                }
                String _ccv;
                if (cursor.isNull(columnIndexOfCcv)) {
                    _ccv = null;
                } else {
                    _ccv = cursor.getString(columnIndexOfCcv);
                }

                String _cursorIndexOfExpiary;
                if (cursor.isNull(columnIndexOfExpiary)) {
                    _cursorIndexOfExpiary = null;
                } else {
                    _cursorIndexOfExpiary = cursor.getString(columnIndexOfExpiary);
                }

                String _cursorIndexOfPin;
                if (cursor.isNull(columnIndexOfPin)) {
                    _cursorIndexOfPin = null;
                } else {
                    _cursorIndexOfPin = cursor.getString(columnIndexOfPin);
                }

                String _cursorIndexOfAddDate;
                if (cursor.isNull(columnIndexOfAddDate)) {
                    _cursorIndexOfAddDate = null;
                } else {
                    _cursorIndexOfAddDate = cursor.getString(columnIndexOfAddDate);
                }
                String _cursorIndexOfNote;
                if (cursor.isNull(columnIndexOfNote)) {
                    _cursorIndexOfNote = null;
                } else {
                    _cursorIndexOfNote = cursor.getString(columnIndexOfNote);
                }
                // Arguments follow the ten-argument constructor: id, name, bank, account holder,
                // number, ccv, expiary, pin, add date, note.
                DebitData debitData = new DebitData(_id, _name, _bank, _accountHolderName, _number, _ccv, _cursorIndexOfExpiary, _cursorIndexOfPin, _cursorIndexOfAddDate, _cursorIndexOfNote);
                result.add(debitData);
            }
            return result;
        } finally {
            // Closed after every call, even when mapping throws, while the statement is kept for
            // the next run.
            cursor.close();
        }

    }
}
