/*
 * Points GeoRequest at a MockWebServer through the geo.url system property and checks what
 * GeoPrefs keeps. Each response is counted by the "doGet statusCode:" line under the GetGeo tag,
 * and the wait helpers idle the main looper, which is where the HTTP stub posts its callback.
 * requestGeoUpdate passes through AsyncTask's serial executor, so drainTasks must run before the
 * response can be awaited. The tests cover the once-a-day refresh and show that error, empty or
 * incomplete responses leave the stored values alone.
 */
package bob.sun.bender.util.geo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;


import bob.sun.bender.Singletons;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class GeoRequestTest {
    private final MockWebServer server = new MockWebServer();
    private GeoPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        server.start();
        // The URL is set before any fetch and before GeoPrefs.getInstance, so every request goes
        // to the mock server.
        System.setProperty("geo.url", server.url("/v1/ip/geo.json").toString());
        prefs = GeoPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * geo("London", "GB") gives
     * {"latitude":"51.5","longitude":"-0.12","city":"London","country_code":"GB"}, and a null city
     * leaves out the city key.
     */
    private static String geo(String city, String cc) {
        return "{\"latitude\":\"51.5\",\"longitude\":\"-0.12\"" + (city == null ? "" : ",\"city\":\"" + city + "\"")
                + ",\"country_code\":\"" + cc + "\"}";
    }

    /** Waits until the geo callback has handled this many responses. */
    private void awaitResponses(int count) throws Exception {
        // Tries 500 times with a 10 ms sleep, about 5 s in all, and needs the handled count to
        // equal count exactly.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            long handled = ShadowLog.getLogsForTag("GetGeo").stream().filter(l -> l.msg.startsWith("doGet statusCode:")).count();
            if (handled == count) return;
            Thread.sleep(10);
        }
        fail("no response handled");
    }

    private void fetch(MockResponse response) throws Exception {
        server.enqueue(response);
        // The expected count is the number of requests served so far plus the one about to be
        // made.
        int count = server.getRequestCount() + 1;
        GeoRequest.fetchGeo();
        awaitResponses(count);
    }

    private static void drainTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this latch opens only after every earlier
        // queued task has run; the idle then delivers what those tasks posted.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateFetchesOnceADay() throws Exception {
        assertFalse(prefs.isGeoFresh());
        server.enqueue(new MockResponse().setBody(geo("London", "GB")));
        GeoPrefs.requestGeoUpdate();
        drainTasks();
        awaitResponses(1);
        assertEquals("GB", prefs.getCountryCode());
        // The latitude is stored as the string from the JSON, under the "ip_latitue" key in
        // "geo_sp".
        assertEquals("51.5", RuntimeEnvironment.getApplication().getSharedPreferences("geo_sp", 0).getString("ip_latitue", null));
        assertTrue(prefs.isGeoFresh());

        // A second update on the same day must not make a request; the 200 ms sleep gives a stray
        // request time to show up in the count.
        GeoPrefs.requestGeoUpdate();
        drainTasks();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorResponsesKeepStoredValues() throws Exception {
        // Neither a 500 status with a good body nor an empty 200 body changes anything, so the
        // country stays "UN" and the data is not fresh.
        fetch(new MockResponse().setResponseCode(500).setBody(geo("London", "GB")));
        fetch(new MockResponse().setBody(""));
        assertEquals("UN", prefs.getCountryCode());
        assertFalse(prefs.isGeoFresh());

        // Without a city the response still marks the data fresh, but the country code is not
        // stored.
        fetch(new MockResponse().setBody(geo(null, "GB")));
        assertTrue(prefs.isGeoFresh());
        assertEquals("UN", prefs.getCountryCode());

        fetch(new MockResponse().setBody(geo("Paris", "FR")));
        // An empty country code does not overwrite the stored "FR".
        fetch(new MockResponse().setBody(geo("Nowhere", "")));
        assertEquals("FR", prefs.getCountryCode());
    }
}
