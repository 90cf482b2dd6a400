/*
 * Keeps the app's user settings in one private SharedPreferences file, reached through a single
 * lazily created instance. Each setter writes one key and commits synchronously. Each getter reads
 * its key with its own default, so a value that was never written still comes back. The
 * constructor seeds repeat, shuffle and a version-scoped intro flag only when they are absent, so
 * saved choices survive restarts. Toggle and cycle methods read the current value and write its
 * successor. Unlocked skins are kept as one '#'-joined string that getUnlockedSkins splits back
 * into a list.
 */
package bob.sun.bender.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSettings {
    private static final String KEY_REPEAT = "mpod_app_settings.key.repeat";
    private static final String KEY_SHUFFLE = "mpod_app_settings.key.shuffle";
    private static final String KEY_MY_MUSIC_LOCK = "mpod_app_settings.musiclock";
    private static final String KEY_VIBRATE_ON = "mpod_app_settings.vibrate";
    /**
     * Created once by getInstance and never reset, so every caller shares one preferences handle.
     */
    private static AppSettings instance;
    /**
     * The constructor appends the version, giving 'kIntroShownFor:1.3.4'; a new version string
     * means a new key, so that release starts with the intro unmarked.
     */
    private String introShownKey = "kIntroShownFor:";
    private String themeNameKey = "kThemeName";   // String
    private String skinKindKey = "skind";  //int
    private String premiumUserKey  ="isPremiumUser"; //bool
    private String removeAdsKey  ="isRemoveAds"; //bool
    private String skinUnlockKey  ="skinUnlock"; //string, entries joined by '#'
    private String userPropertyKey  ="userProperty"; //int
    private String userFromKey  ="userFrom"; //string
    private String installerKey  ="installer"; //string
    private String metricDensityKey ="metricDensity";//float
    private String logTag = "tag";
    private String remindTimesKey ="remindTimes";//int
    private String remoteVersionKey ="versionRemote"; //string
    private String version;

    private SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("mpod_app_settings", Context.MODE_PRIVATE);
        version = "1.3.4";
        introShownKey += version;
        // Seeding only absent keys keeps the user's saved choice; 563 matches the getter default
        // and is the low end of the range cycleRepeatMode walks.
        if (!prefs.contains(KEY_REPEAT)) {
            setRepeatMode(563);
        }
        if (!prefs.contains(KEY_SHUFFLE)) {
            setShuffle(false);
        }

        // Written as false so the per-version key exists until markIntroShown sets it true.
        if (!prefs.contains(introShownKey)) {
            prefs.edit().putBoolean(introShownKey, false).commit();
        }
    }

    /**
     * The first call must pass a non-null context, and the instance keeps its application context
     * rather than the caller's. Later calls ignore the argument, which is why other helpers can
     * pass null once this has been created.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * These four setters are private; outside code changes these values only through the toggle
     * and cycle methods below.
     */
    private void setRepeatMode(int mode) {
        prefs.edit().putInt(KEY_REPEAT, mode).commit();
    }

    private void setMusicLock(boolean lock) {
        prefs.edit().putBoolean(KEY_MY_MUSIC_LOCK, lock).commit();
    }

    private void setShuffle(boolean shuffle) {
        prefs.edit().putBoolean(KEY_SHUFFLE, shuffle).commit();
    }

    private void setVibrate(boolean vibrate) {
        prefs.edit().putBoolean(KEY_VIBRATE_ON, vibrate).commit();
    }

    public void setMetricDensity(float metricDensity) {
        prefs.edit().putFloat(metricDensityKey, metricDensity).commit();
    }

    public void setRemindTimes(int remindTimes) {
        prefs.edit().putInt(remindTimesKey,remindTimes).commit();
    }

    /**
     * Rebuilds the whole string from the current list plus url. With nothing stored, the default
     * '0#' gives ["0"], so the first unlock stores '0#url'; a stored 'a#b' becomes 'a#b#url'.
     */
    public void addUnlockedSkin(String url) {
       List list = getUnlockedSkins();
       String tempString = "";
       final int orilen = list.size();

       if(orilen > 0){

           for(String urlStr : (String[])list.toArray(new String[list.size()])){
              tempString+=urlStr;
              tempString+="#";
           }
           tempString+=url;

           Log.d(logTag,"\u89e3\u9501\u7684\u4e3b\u9898"+tempString);

       }
        prefs.edit().putString(skinUnlockKey,tempString).commit();
    }

    public void setPremiumUser(boolean premiumUser) {
        prefs.edit().putBoolean(premiumUserKey, premiumUser).commit();
    }

    public boolean isPremiumUser() {
        return prefs.getBoolean(premiumUserKey,false);
    }

    public void setSkinKind(int type) {
        prefs.edit().putInt(skinKindKey, type).commit();
    }

    public  void setInstaller(String installer) {
        prefs.edit().putString(installerKey,installer).commit();
    }

    public void setRemoveAds(boolean bRemoveAds) {
        prefs.edit().putBoolean(removeAdsKey, bRemoveAds).commit();
    }

    public boolean isRemoveAds() {
        return prefs.getBoolean(removeAdsKey,false);
    }

    public void setThemeName(String name) {
        prefs.edit().putString(themeNameKey, name).commit();
    }

    public boolean isMusicLock() {
        return prefs.getBoolean(KEY_MY_MUSIC_LOCK, false);
    }

    /**
     * Gives callers the raw preferences, so they can read or write keys directly without the
     * defaults applied here.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    public void setUserFrom(String str) {
        prefs.edit().putString(userFromKey, str).commit();
    }

    public int getRemindTimes() {
       return prefs.getInt(remindTimesKey,0);
    }

    public void setRemoteVersion(String version) {
        prefs.edit().putString(remoteVersionKey, version).commit();
    }

    public int getRepeatMode() {
        return prefs.getInt(KEY_REPEAT, 563);
    }

    /**
     * Returns 3.0 until setMetricDensity has stored a value.
     */
    public float getMetricDensity() {
        return prefs.getFloat(metricDensityKey, 3.0F);
    }

    public int getSkinKind() {
        return prefs.getInt(skinKindKey, 0);
    }

    /**
     * String.split drops trailing empty strings, so the default '0#' yields the single entry "0",
     * and 'a#b#' yields [a, b].
     */
    public List getUnlockedSkins() {
        List list = new ArrayList();
        String skinStr = prefs.getString(skinUnlockKey, "0#");
        String[]tempArrays= skinStr.split("#");
        Log.d(logTag,"\u83b7\u53d6\u7684\u89e3\u9501\u4e3b\u9898\u7684\u6570\u7ec4"+ Arrays.toString(tempArrays));
        for(int i=0; i<tempArrays.length; i++){
          list.add(tempArrays[i]);
        }

        return list;
    }

    public String getInstaller() {
        return prefs.getString(installerKey, "not set");
    }

    public String getThemeName() {
        return prefs.getString(themeNameKey, "Default");
    }

    public String getUserFrom() {
        return prefs.getString(userFromKey, "gp");
    }

    public int getUserProperty() {
        return prefs.getInt(userPropertyKey, 1);
    }

    public String getRemoteVersion() {
        return prefs.getString(remoteVersionKey,"1");
    }

    public boolean isVibrate() {
        return prefs.getBoolean(KEY_VIBRATE_ON, true);
    }

    /**
     * Marks only the current version's key, so a later version string shows the intro again.
     */
    public void markIntroShown() {
        prefs.edit().putBoolean(introShownKey, true).commit();
    }

    public boolean isShuffle() {
        return prefs.getBoolean(KEY_SHUFFLE, false);
    }

    public void toggleMusicLock() {
        setMusicLock(!isMusicLock());
    }

    // Repeat modes run from 563 to 565 and wrap around
    public void cycleRepeatMode() {
        int mode = getRepeatMode();
        // Trace: 563 becomes 564, 564 becomes 565, and 565 wraps to 563. A stored value outside
        // that range, such as 600, just increments to 601.
        if (mode == 565) {
            mode = 563;
        } else {
            mode++;
        }

        setRepeatMode(mode);
    }

    public void toggleShuffle() {
        setShuffle(!isShuffle());
    }

    /**
     * The vibrate default is true, so the first toggle on a fresh install stores false.
     */
    public void toggleVibrate() {
        setVibrate(!isVibrate());
    }
}
