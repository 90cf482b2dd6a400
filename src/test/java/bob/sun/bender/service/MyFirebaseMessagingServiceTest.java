/*
 * Feeds MyFirebaseMessagingService RemoteMessages built from Bundles and checks its log lines. A
 * notification body is logged at once, and a data entry schedules MyWorker, which the WorkManager
 * stub runs on its one background thread, so the test polls real time for the worker's log.
 */
package bob.sun.bender.service;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /**
     * "from" is always set; a non-null dataKey adds a data entry with value "v", and a non-null
     * body fills the notification body key.
     */
    private static RemoteMessage message(String dataKey, String body) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        if (dataKey != null) b.putString(dataKey, "v");
        if (body != null) b.putString("gcm.notification.body", body);
        return new RemoteMessage(b);
    }

    private static String lastLog(String tag) {
        // Reads the newest line for the tag; it throws if that tag has logged nothing.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void dataSchedulesWorkerNotificationLogsBodyNeitherSchedulesNothing() throws Exception {
        service.onMessageReceived(message(null, "Hello"));
        assertEquals("Message Notification Body: Hello", lastLog("MyFirebaseMsgService"));
        service.onMessageReceived(message(null, null));
        service.onMessageReceived(message("k", null));
        // One worker thread, in order: a job from the earlier messages would have run first.
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to about 5 s of real time, because the worker runs on another thread and
        // not on the Robolectric looper.
        while (ShadowLog.getLogsForTag("WM-WorkerWrapper").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals("Worker result SUCCESS for " + MyWorker.class.getName(), lastLog("WM-WorkerWrapper"));
        // Only one MyWorker line means only the data message scheduled work.
        assertEquals(1, ShadowLog.getLogsForTag("MyWorker").size());
        assertEquals("Performing long running task in scheduled job", lastLog("MyWorker"));
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("tok1");
        assertEquals("Refreshed token: tok1", lastLog("MyFirebaseMsgService"));
    }
}
