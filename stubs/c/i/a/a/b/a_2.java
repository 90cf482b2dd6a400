// Stand-in for the HTTP helper library c.i.a.a (not served): a GET handed on to OkHttp. Every
// response goes to the callback's b(status, body) on the main thread; a request that gets no
// response goes to a(0, message).
package c.i.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 extends b_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(OkHttpClient client) {
        super(client);
    }

    public void a(final c.i.a.a.d.b_2 callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    public void run() {
                        callback.a(0, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final String body = response.body().string();
                handler.post(new Runnable() {
                    public void run() {
                        callback.b(status, body);
                    }
                });
            }
        });
    }
}
