// Stand-in for AndroidX WorkManager (an AAR, not served): runs each enqueued worker off the main thread.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static WorkManager instance;
    private final Context context;

    private WorkManager(Context context) {
        this.context = context;
    }

    /**
     * Here a second call silently replaces the instance and ignores the configuration;
     * WorkManager's own initialize throws if it is already initialized.
     */
    public static void initialize(Context context, Configuration configuration) {
        instance = new WorkManager(context.getApplicationContext());
    }

    /**
     * Returns null before initialize here, where WorkManager throws IllegalStateException.
     */
    public static WorkManager getInstance() {
        return instance;
    }

    public WorkContinuation beginWith(OneTimeWorkRequest work) {
        return new WorkContinuation(this, work);
    }

    void enqueue(WorkRequest work) {
        EXECUTOR.execute(() -> {
            Worker worker;
            try {
                worker = (Worker) work.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            ListenableWorker.Result result = worker.doWork();
            Log.i("WM-WorkerWrapper", "Worker result " + result + " for " + work.workerClass.getName());
        });
    }
}
