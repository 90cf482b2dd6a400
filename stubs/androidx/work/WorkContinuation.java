// Stand-in for AndroidX WorkManager's WorkContinuation (an AAR, not served): enqueues its request.
package androidx.work;

public class WorkContinuation {
    private final WorkManager workManager;
    private final WorkRequest work;

    WorkContinuation(WorkManager workManager, WorkRequest work) {
        this.workManager = workManager;
        this.work = work;
    }

    public void enqueue() {
        workManager.enqueue(work);
    }
}
