package com.drateria.keepass.virtualcard.db;

import android.content.Context;

import app.debit.DebitDao;

import k1.j_2;
import k1.k_2;

import l7.i_2;

/**
 * Declares the single DAO for the card table; the concrete class supplies it.
 */
public abstract class DebitDataBase extends k_2 {
    public abstract DebitDao getDebitDao();

    public final static DebitDataBase.InstanceProvider instanceProvider = new DebitDataBase.InstanceProvider();

    public static final class InstanceProvider {
        /**
         * Synchronized, so calls racing on the first use build only one database; every later call
         * returns that same instance, whatever context is passed.
         */
        public final synchronized DebitDataBase getDatabase(Context context) {
            i_2.e(context, "context");
            if (DebitDataBase.instance == null) {
                DebitDataBase.instance = (DebitDataBase) j_2.a(context, DebitDataBase.class, "debit.db").a();
            }
            DebitDataBase instance = DebitDataBase.instance;
            i_2.b(instance);
            return instance;
        }
    }

    public static DebitDataBase instance;
}
