/*
 * Holds the pass list LiveData from the DAO of the shared PassDataBase, fetched once when the
 * model is created. Screens observe that same LiveData for as long as the model lives, so
 * rebuilding a view does not start a new query.
 */
package com.drateria.keepass.pass.urlpass.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.passes.PassDao;
import app.passes.PassDataClass;

import kotlin.jvm.internal.Intrinsics;

public final class PassViewModel extends AndroidViewModel
{
    public final LiveData<List<PassDataClass>> passes;

    public PassViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The Application is used as the context, so the process-wide database keeps no reference
        // to an activity.
        final PassDao passDao = PassDataBase.provider.getInstance(application).getPassDao();
        Intrinsics.checkNotNullParameter(passDao, "passDao");
        this.passes = passDao.getAllPasses();
    }
}
