// Stand-in for Firebase Remote Config (not served): defaults come from the app's XML resource; a fetch reads the values published in <firebase.dir>/remoteconfig.properties (a folder standing in for the servers) and activates them.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final FirebaseApp app;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Properties defaults = new Properties();
    private Properties active = new Properties();
    private Properties fetched;
    private long lastFetchTime;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp, as in the real library. */
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** A defaultsMap XML of entries, each with a key and a value. */
    public void setDefaultsAsync(int resourceId) {
        defaults.clear();
        XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        defaults.setProperty(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Cannot read the defaults XML", e);
        } finally {
            parser.close();
        }
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        return active.getProperty(key, defaults.getProperty(key, ""));
    }

    /**
     * Within the minimum fetch interval of the last fetch the values fetched then are used again,
     * as the real library does. The result is true when activating changed the active values.
     */
    public Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (fetched == null || now - lastFetchTime >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
            String dir = System.getProperty("firebase.dir");
            if (dir == null) {
                return new Task<Boolean>(null, new IOException("firebase.dir is not set, no server to fetch from"));
            }
            Properties published = new Properties();
            File file = new File(dir, "remoteconfig.properties");
            // No file means nothing is published: the fetch succeeds with no values.
            if (file.exists()) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    published.load(in);
                } catch (IOException e) {
                    return new Task<Boolean>(null, e);
                }
            }
            fetched = published;
            lastFetchTime = now;
        }
        boolean updated = !fetched.equals(active);
        active = fetched;
        return new Task<Boolean>(updated, null);
    }
}
