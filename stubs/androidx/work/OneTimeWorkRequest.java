// Stand-in for AndroidX WorkManager's OneTimeWorkRequest (an AAR, not served): a request to run a worker once.
package androidx.work;

public class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    public static class Builder {
        private final Class<? extends ListenableWorker> workerClass;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass);
        }
    }
}
