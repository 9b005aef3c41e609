package app.debit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k1.m_2;

/**
 * Backs observeAll. Reads every cursor row into a new list, so an empty table gives an empty list,
 * never null.
 */
public final class DebitListQuery implements Callable<List<DebitData>> {
    public final m_2 statement;
    public final DebitDaoImpl dao;

    public DebitListQuery(DebitDaoImpl dao, m_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * call() leaves the statement open so it can run more than once. It is released only when this
     * object is collected.
     */
    @Override
    public final void finalize() {
        statement.g();
    }

    @Override
    public final List<DebitData> call() {
        Cursor cursor = m1.b_2.b(dao.__db, statement);
        try {
            // Lookups are by column name, so the order of SELECT * columns does not matter.
            int columnIndexOfId = m1.a_2.a(cursor, "id");
            int columnIndexOfName = m1.a_2.a(cursor, "name");
            int columnIndexOfBank = m1.a_2.a(cursor, "bank");
            int columnIndexOfAccountHolderName = m1.a_2.a(cursor, "account_holder_name");
            int columnIndexOfNumber = m1.a_2.a(cursor, "number");
            int columnIndexOfCcv = m1.a_2.a(cursor, "ccv");
            int columnIndexOfExpiary = m1.a_2.a(cursor, "expiary");
            int columnIndexOfPin = m1.a_2.a(cursor, "pin");
            int columnIndexOfAddDate = m1.a_2.a(cursor, "add_date");
            int columnIndexOfNote = m1.a_2.a(cursor, "note");


            // The capacity comes from getCount, so the list does not regrow while rows are added.
            List<DebitData> result = new ArrayList<DebitData>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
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
                // The argument order must match the DebitData constructor: id, name, bank,
                // accountHolderName, number, ccv, expiary, pin, addDate, note.
                DebitData debitData = new DebitData(_id, _name, _bank, _accountHolderName, _number, _ccv, _cursorIndexOfExpiary, _cursorIndexOfPin, _cursorIndexOfAddDate, _cursorIndexOfNote);
                result.add(debitData);
            }
            return result;
        } finally {
            // Only the cursor is closed here. The statement stays open for later calls.
            cursor.close();
        }

    }
}
