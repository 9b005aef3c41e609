package com.drateria.keepass.virtualcard.db;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b_2;

import app.debit.DebitDao;
import app.debit.DebitData;

import java.util.List;

import l7.i_2;

public final class DebitCardViewModel extends b_2 {
    public final LiveData<List<DebitData>> cards;

    public DebitCardViewModel(Application application) {
        super(application);
        i_2.e(application, "application");
        // Uses the shared instance, built from the application, so the database outlives any one
        // activity.
        DebitDao debitDao = DebitDataBase.instanceProvider.getDatabase(application).getDebitDao();
        i_2.e(debitDao, "debitDao");
        // The LiveData is fetched once per view model and kept for its lifetime.
        this.cards = debitDao.observeAll();
    }
}
