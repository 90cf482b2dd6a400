/*
 * Fetches IP geolocation JSON over HTTP and writes the results into GeoPrefs. fetchGeo builds an
 * OkHttp client with 10-second connect and read timeouts and passes it to c.i.a.a.a_2. It then
 * sets the URL on the resulting object and registers an anonymous c.i.a.a.d.b_2. That object's b
 * method parses the body and, for status 200 only, saves latitude, longitude and the country code.
 * Empty bodies and JSON errors leave the stored values unchanged.
 */
package bob.sun.bender.util.geo;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class GeoRequest {
    private static String logTag = "GetGeo";

    static String getLogTag(){
        return logTag;
    }

    public static void fetchGeo() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        c.i.a.a.b.b_2 hc = new c.i.a.a.a_2(client).a();

        // The geo.url system property, when set, replaces the built-in endpoint; the response must
        // carry latitude, longitude, city and country_code fields.
        String geoURL = System.getProperty("geo.url", "https://get.geojs.io/v1/ip/geo.json");

        hc.a(geoURL);

        ((c.i.a.a.b.a_2) hc).a(new c.i.a.a.d.b_2() {
            // Only logs, so GeoPrefs stays stale and a later GeoIpTask run tries again.
            @Override
            public void a(int statusCode, String requestString) {
                // 请求错误
                Log.d(getLogTag(), "doGet onFailure:" + requestString);
            }

            @Override
            public void b(int statusCode, String responseString) {
                Log.d(getLogTag(), "doGet onSuccess:" + responseString); // 请求成功
                Log.d(getLogTag(), "doGet statusCode:" + statusCode); // 请求成功

                // A null or empty body returns early, before any JSON parsing.
                if (responseString == null || responseString.equals("")) {
                    return;
                }
                try {
                    JSONObject j = new JSONObject(responseString);
                    if (statusCode == 200) {
                        // getDouble throws when a key is missing or not numeric, and the catch
                        // below then ends the method, so nothing after that point is saved.
                        Double latitude = j.getDouble("latitude");
                        Double longitude = j.getDouble("longitude");
                        if ((latitude != null) && (longitude != null)) {
                            GeoPrefs.getInstance(AppContextHolder.getContext())
                                    .saveLocation(latitude.doubleValue(), longitude.doubleValue());
                        }
                        Log.d(getLogTag(),"get ip geo.........."+latitude + "----" + longitude);
                        // Read only for logging, but a missing city throws here, which skips
                        // saving the country code even though the location was already saved.
                        String city = j.getString("city");
                        Log.d(getLogTag(),"get ip geo.........."+city);

                        String cc = j.getString("country_code");
                        // Only a non-empty code is saved; otherwise getCountryCode keeps returning
                        // the previous value or 'UN'.
                        if ((cc != null) && !cc.equals("")) {
                            GeoPrefs.getInstance(AppContextHolder.getContext()).saveCountryCode(cc);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
