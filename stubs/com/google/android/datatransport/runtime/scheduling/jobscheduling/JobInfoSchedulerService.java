// Stand-in for the Google data transport runtime's JobInfoSchedulerService (not on Maven Central):
// the JobService that uploads queued events when the system runs its job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
