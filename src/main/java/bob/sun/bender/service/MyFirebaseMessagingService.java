/*
 * Handles Firebase Cloud Messaging callbacks. A message with a non-empty data payload enqueues one
 * run of MyWorker through WorkManager, while a notification payload is only logged. Refreshed
 * registration tokens are logged and handed to sendRegistrationToServer.
 */
package bob.sun.bender.service;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {
        Log.d(TAG, "From: " + remoteMsg.getFrom());

        // Check if message contains a data payload.
        if (remoteMsg.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMsg.getData());
            scheduleWork();
        }

        // Check if message contains a notification payload.
        if (remoteMsg.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMsg.getNotification().getBody());
        }
    }

    private void scheduleWork() {
        // A one-time request with no constraints or input data. beginWith(...).enqueue() starts a
        // work chain holding only this request.
        OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance().beginWith(myWork).enqueue();
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // No-op: the token is not sent anywhere.
    }
}
