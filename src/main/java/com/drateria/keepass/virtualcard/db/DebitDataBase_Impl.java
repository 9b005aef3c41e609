package com.drateria.keepass.virtualcard.db;

import android.content.Context;

import app.debit.DebitDao;
import app.debit.DebitDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.e_2;
import k1.k_2;
import k1.l_2;

import l7.i_2;

/**
 * Schema and DAO wiring for the database stored in "debit.db".
 */
public final class DebitDataBase_Impl extends DebitDataBase {
    @Override
    public final androidx.room.c_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new androidx.room.c_2(this, hashMap, hashMap2, "virtual");
    }

    @Override
    public final p1.c_2 e(e_2 configuration) {
        l_2 openHelperCallback = new l_2(configuration, new l_2.a_2() {
            @Override
            public final void a(q1.c_2 db) {
                // Column names here must match the map in g exactly, including "expiary", or
                // validation fails on open.
                db.o("CREATE TABLE IF NOT EXISTS `virtual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `bank` TEXT, `account_holder_name` TEXT, `number` TEXT, `ccv` TEXT, `expiary` TEXT, `pin` TEXT, `add_date` TEXT, `note` TEXT)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash must equal the first hash passed with the callback
                // below; otherwise the two disagree.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e471eb4d0b7bc56c6caffddc5ec000cf')");
            }

            @Override
            public final void b(q1.c_2 db) {
                // Removes the card table and every row it holds.
                db.o("DROP TABLE IF EXISTS `virtual`");
                List<k_2.b_2> list = DebitDataBase_Impl.this.g;
                if (list != null) {
                    for (k_2.b_2 callback : list) {
                    }
                }
            }

            @Override
            public final void c(q1.c_2 db) {
                List<k_2.b_2> list = DebitDataBase_Impl.this.g;
                if (list != null) {
                    for (k_2.b_2 callback : list) {
                    }
                }
            }

            @Override
            public final void d(q1.c_2 db) {
                // The handle is stored before m(db) runs, so m can use it.
                DebitDataBase_Impl.this.a = db;
                DebitDataBase_Impl.this.m(db);
                List<k_2.b_2> list = DebitDataBase_Impl.this.g;
                if (list != null) {
                    for (k_2.b_2 callback : list) {
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(q1.c_2 db) {
                m1.b_2.a(db);
            }

            // Compares the table found in the database with the expected schema.
            @Override
            public final l_2.b_2 g(q1.c_2 db) {
                HashMap hashMap = new HashMap(10);
                // Only id is NOT NULL and has primary key position 1; every other column is
                // nullable with position 0.
                hashMap.put("id", new m1.c_2.a_2("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("name", new m1.c_2.a_2("name", "TEXT", false, 0, (String) null, 1));
                hashMap.put("bank", new m1.c_2.a_2("bank", "TEXT", false, 0, (String) null, 1));
                hashMap.put("account_holder_name", new m1.c_2.a_2("account_holder_name", "TEXT", false, 0, (String) null, 1));
                hashMap.put("number", new m1.c_2.a_2("number", "TEXT", false, 0, (String) null, 1));
                hashMap.put("ccv", new m1.c_2.a_2("ccv", "TEXT", false, 0, (String) null, 1));
                hashMap.put("expiary", new m1.c_2.a_2("expiary", "TEXT", false, 0, (String) null, 1));
                hashMap.put("pin", new m1.c_2.a_2("pin", "TEXT", false, 0, (String) null, 1));
                hashMap.put("add_date", new m1.c_2.a_2("add_date", "TEXT", false, 0, (String) null, 1));
                hashMap.put("note", new m1.c_2.a_2("note", "TEXT", false, 0, (String) null, 1));
                // No foreign keys or indices are expected; adding one to the CREATE statement
                // needs a matching entry here.
                HashSet hashSet = new HashSet(0);
                HashSet set = new HashSet(0);
                m1.c_2 expected = new m1.c_2("virtual", hashMap, hashSet, set);
                m1.c_2 found = m1.c_2.a(db, "virtual");
                if (!expected.equals(found)) {
                    // Returned with false, carrying both schema descriptions so the mismatch shows
                    // in the message.
                    return new l_2.b_2("virtual(com.drateria.keepass.virtualcard.db.DebitDataClass).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                return new l_2.b_2((String) null, true);
            }
        }, "e471eb4d0b7bc56c6caffddc5ec000cf", "4d7fcf270a7a5cf7344e18178c504b71");
        Context context = configuration.a;
        i_2.e(context, "context");
        p1.c_2.b_2 helperConfiguration = new p1.c_2.b_2(context, configuration.b, openHelperCallback);
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // DebitDao is the only DAO listed, with an empty list of related classes.
        hashMap.put(DebitDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Volatile so the unlocked read in getDebitDao sees a fully built DebitDaoImpl.
     */
    public volatile DebitDaoImpl debitDao;

    @Override
    public final DebitDao getDebitDao() {
        DebitDaoImpl debitDaoImpl;
        // Fast path skips the lock once the DAO exists; the second check under the lock stops two
        // threads from each building one.
        if (this.debitDao != null) {
            return this.debitDao;
        }
        synchronized (this) {
            if (this.debitDao == null) {
                this.debitDao = new DebitDaoImpl(this);
            }
            debitDaoImpl = this.debitDao;
        }
        return debitDaoImpl;
    }
}
