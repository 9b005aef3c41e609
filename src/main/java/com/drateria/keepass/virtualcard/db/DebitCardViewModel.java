/*
 * Exposes all debit card rows to the UI as LiveData. The constructor gets the shared database
 * through DebitDataBase's instance provider, takes its DAO and keeps the observable list that
 * observeAll returns. The list is obtained once per view model instance.
 */
package com.drateria.keepass.virtualcard.db;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import app.debit.DebitDao;
import app.debit.DebitData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DebitCardViewModel extends AndroidViewModel {
    public final LiveData<List<DebitData>> cards;

    public DebitCardViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        DebitDao debitDao = DebitDataBase.instanceProvider.getDatabase(application).getDebitDao();
        Intrinsics.checkNotNullParameter(debitDao, "debitDao");
        this.cards = debitDao.observeAll();
    }
}
