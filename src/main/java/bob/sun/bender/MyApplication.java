package bob.sun.bender;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import bob.sun.bender.util.geo.AppContextHolder;

import com.google.firebase.FirebaseApp;

/**
 * Hands the application context to the holder that the geo classes read, and to the libraries
 * that take it at start.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this, false);
        FirebaseApp.initializeApp(this);
        WorkManager.initialize(this, new Configuration.Builder().build());
    }
}
