// Stand-in for AndroidX WorkManager's WorkerParameters (an AAR, not served): handed to each worker it creates.
package androidx.work;

public final class WorkerParameters {
    WorkerParameters() {
    }
}
