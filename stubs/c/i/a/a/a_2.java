// Stand-in for the HTTP helper library c.i.a.a (not served): makes requests over the OkHttp client it is given.
package c.i.a.a;

import okhttp3.OkHttpClient;

public class a_2 {
    private final OkHttpClient client;

    public a_2(OkHttpClient client) {
        this.client = client;
    }

    /**
     * A GET request on this client.
     */
    public c.i.a.a.b.b_2 a() {
        return new c.i.a.a.b.a_2(client);
    }
}
