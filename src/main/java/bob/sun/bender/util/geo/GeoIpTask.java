/*
 * Runs on an AsyncTask worker thread to decide whether to refresh IP geo data. The current day
 * number is kept in the default shared preferences under IP_CURRENT_DAY and is updated whenever a
 * new day starts. A fetch is posted through AppContextHolder only when GeoPrefs reports the stored
 * data is no longer fresh. Any exception, such as AppContextHolder having no context yet, is
 * caught and the task simply returns.
 */
package bob.sun.bender.util.geo;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

public class GeoIpTask extends AsyncTask<Void, Void, Void>{
    private String logTag = "GetGeo";
    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Log.d(logTag,"get ip geo...start");
            final SharedPreferences globalSp = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext().getApplicationContext());
            // Whole days since the epoch: 1,700,000,000,000 ms divided by 86,400,000 gives 19675.
            final long currentDay = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
            if (globalSp.getLong("IP_CURRENT_DAY", 0) < currentDay
                    || !GeoPrefs.getInstance(AppContextHolder.getContext()).isGeoFresh()) {
                Log.d(logTag,"get geo...a new day ");
                if (globalSp.getLong("IP_CURRENT_DAY", 0) < currentDay) {
                    globalSp.edit().putLong("IP_CURRENT_DAY", currentDay).commit();
                }

                Log.d(logTag,"get geo...init data");
                if (!GeoPrefs.getInstance(AppContextHolder.getContext()).isGeoFresh()) {

                    // Posting hands fetchGeo to the Handler's thread instead of running it on this
                    // worker.
                    AppContextHolder.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            GeoRequest.fetchGeo();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
