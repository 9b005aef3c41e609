package com.drateria.keepass.note;

import android.os.Bundle;

import androidx.fragment.app.k_2;

import l7.i_2;

import u7.b1_2;
import u7.d1_2;
import u7.z_2;

import z7.n_2;

/**
 * Base fragment that serves as a coroutine scope on the main dispatcher.
 * Its job is created in {@link #D(Bundle)} and ended in {@link #F()}.
 */

public abstract class BaseFragment extends k_2 implements z_2 {
    public b1_2 job;

    @Override
    public void D(Bundle bundle) {
        super.D(bundle);
        // A new job is made on each call, so a recreated fragment does not reuse a cancelled one.
        job = new b1_2(null);
    }

    @Override
    public void F() {
        super.N = true;
        d1_2 job = this.job;
        // If D has not run, the job is unset and this throws.
        if(job != null) {
            job.B(null);
        } else {
            i_2.j("job");
            throw null;
        }
    }

    @Override
    public final d7.f_2 e() {
        d1_2 job = this.job;
        if(job != null) {
            return job.L(n_2.a);
        } else {
            i_2.j("job");
            throw null;
        }

    }
}
