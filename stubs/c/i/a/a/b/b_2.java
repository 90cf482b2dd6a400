// Stand-in for the HTTP helper library c.i.a.a (not served): a request to a URL over an OkHttp client.
package c.i.a.a.b;

import okhttp3.OkHttpClient;

public abstract class b_2 {
    protected final OkHttpClient client;
    protected String url;

    protected b_2(OkHttpClient client) {
        this.client = client;
    }

    public void a(String url) {
        this.url = url;
    }
}
