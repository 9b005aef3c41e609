package com.drateria.keepass.note;

import android.os.Bundle;
import java.util.concurrent.CancellationException;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Base fragment that serves as a coroutine scope on the main dispatcher.
 * Its job is created in {@link #onCreate(Bundle)} and ended in {@link #onDestroy()}.
 */

public abstract class BaseFragment extends Fragment implements CoroutineScope {
    public CompletableJob job;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new job is made on each call, so a recreated fragment does not reuse a cancelled one.
        job = JobKt.Job(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.job;
        // If onCreate has not run, the job is unset and this throws.
        if(job != null) {
            job.cancel((CancellationException) null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        Job job = this.job;
        if(job != null) {
            return job.plus(Dispatchers.getMain());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }

    }
}
