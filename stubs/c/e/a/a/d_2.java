// Stand-in for the async HTTP client (c.e.a.a.d_2), a small working HTTP client on java.net.HttpURLConnection.
package c.e.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Async HTTP client: b() sends a request on a background thread and calls the handler back on
 * the main thread.
 */
public class d_2 {
    /** The client handed back to b(). */
    public d.a.a.a.n0.g.j a = new d.a.a.a.n0.g.j();
    /** The request context handed back to b(). */
    public d.a.a.a.r0.e_2 b = new d.a.a.a.r0.e_2();
    /** Whether callers encode request addresses before sending. */
    public boolean i = true;
    /** The client's log, a {@link k}. */
    public static Object j = new AndroidLog();

    /**
     * Sends the request. handler.r() runs at once; then, on the main thread, handler.n() for a 2xx
     * answer or handler.m() for any other answer or an IOException, and then handler.p().
     * contentType, when not null, is sent as the Content-Type instead of the body's own.
     */
    public void b(d.a.a.a.n0.g.j client, d.a.a.a.r0.e_2 context, final d.a.a.a.h0.o.e_2 request,
            final String contentType, final f_2 handler, Context androidContext) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        handler.r();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable result;
                try {
                    result = send(request, contentType, handler);
                } catch (final IOException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            handler.m(0, null, null, e);
                        }
                    };
                }
                final Runnable callback = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.run();
                        handler.p();
                    }
                });
            }
        }, "d_2-request").start();
    }

    /** Sends the request and returns the callback to run on the main thread. */
    private static Runnable send(d.a.a.a.h0.o.e_2 request, String contentType, final f_2 handler)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.uri.toURL().openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.method);
            d.a.a.a.j entity = request.i;
            if (contentType == null && entity != null) {
                contentType = entity.contentType;
            }
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (entity != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(entity.content);
                } finally {
                    out.close();
                }
            }
            final int status = connection.getResponseCode();
            final d.a.a.a.e_2[] headers = headers(connection);
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            final byte[] body = in == null ? null : readAll(in);
            if (status >= 200 && status < 300) {
                return new Runnable() {
                    @Override
                    public void run() {
                        handler.n(status, headers, body);
                    }
                };
            }
            final IOException error = new IOException("HTTP " + status);
            return new Runnable() {
                @Override
                public void run() {
                    handler.m(status, headers, body, error);
                }
            };
        } finally {
            connection.disconnect();
        }
    }

    private static d.a.a.a.e_2[] headers(HttpURLConnection connection) {
        List<d.a.a.a.e_2> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // the null key holds the status line
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                headers.add(new d.a.a.a.e_2(field.getKey(), value));
            }
        }
        return headers.toArray(new d.a.a.a.e_2[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
