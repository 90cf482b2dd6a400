// Stand-in for AndroidX WorkManager's WorkRequest (an AAR, not served): the worker class to run.
package androidx.work;

public abstract class WorkRequest {
    final Class<? extends ListenableWorker> workerClass;

    WorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }
}
