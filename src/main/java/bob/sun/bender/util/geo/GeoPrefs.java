/*
 * Stores the IP-based location, country code and last update time in the geo_sp preferences file
 * behind a double-checked singleton. Every accessor calls ensureInit first, which rebuilds prefs
 * from AppContextHolder's context if it is unset. saveLocation stamps the update time, and
 * isGeoFresh compares that stamp with the clock so GeoIpTask can decide whether to fetch again.
 * requestGeoUpdate starts that task and swallows any failure to start it.
 */
package bob.sun.bender.util.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class GeoPrefs {
  private SharedPreferences prefs;
  private static GeoPrefs instance;
  /**
   * Guards first-time construction so concurrent getInstance calls build only one instance.
   */
  private static final Object lock = new Object() ;

  private GeoPrefs(Context context){
    initPrefs(context);
  }
  public static GeoPrefs getInstance(Context context){
    if(instance == null){
      synchronized (lock){
        if(instance == null){
          instance = new GeoPrefs(context);
        }
      }
    }
    return instance;
  }

  private void ensureInit(){
    if(prefs == null){
      initPrefs(AppContextHolder.getContext());
    }
  }

  public static void requestGeoUpdate() {
      try{
        GeoIpTask task = new GeoIpTask();
           task.execute();
      }catch (Exception e){

      }
  }

  public String getCountryCode() {
    ensureInit();
    return prefs.getString("country_code" ,"UN");
  }

  public void saveLocation(double lati , double longi) {
    ensureInit();
    // Coordinates are stored as strings built by concatenation, so 51.5 is kept as "51.5".
    prefs.edit().putString("ip_latitue" ,  "" + lati).apply();
    prefs.edit().putString("ip_longitude", "" + longi)   .commit();
    saveUpdateTime(System.currentTimeMillis());
  }

  public void saveUpdateTime(long time){
    ensureInit();
    prefs.edit().putLong("geo_updatetime", time).apply();
    prefs.edit().putLong("geo_updatetime", time).commit();
  }

  public void initPrefs(Context context) {
    prefs = context.getSharedPreferences("geo_sp", Context.MODE_PRIVATE);
  }

  public void saveCountryCode(String cc) {
    ensureInit();
    prefs.edit().putString("country_code", cc).apply();
    prefs.edit().putString("country_code", cc).commit();
  }

  // Geo data counts as fresh for one day after the last update
  public boolean isGeoFresh() {
    ensureInit();
    // With nothing stored, -1 plus one day lies far in the past, so the data counts as stale and a
    // fetch follows.
    long updateTime = prefs.getLong("geo_updatetime", -1);
    long current = System.currentTimeMillis();
    return (updateTime + DateUtils.DAY_IN_MILLIS) > current;
  }


}
