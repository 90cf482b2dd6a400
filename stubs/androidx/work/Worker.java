// Stand-in for AndroidX WorkManager's Worker (an AAR, not served): a worker whose doWork() runs off the main thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract ListenableWorker.Result doWork();
}
