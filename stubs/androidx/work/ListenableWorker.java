// Stand-in for AndroidX WorkManager's ListenableWorker (an AAR, not served): a worker and its result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public static class Result {
        private final String name;

        private Result(String name) {
            this.name = name;
        }

        public static Result success() {
            return new Result("SUCCESS");
        }

        /**
         * The text is the bare word SUCCESS here, whereas WorkManager's own Success result also
         * prints its output data.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
