/*
 * Downloads an image over HttpURLConnection and hands the body stream, or the failure, to a
 * DataCallback. open connects with the timeout and no caching, and it handles redirects itself. A
 * 2xx status returns the stream; a 3xx resolves Location, releases the current hop and recurses
 * with the count plus one; any other status throws. cancel only sets a flag, and open checks it
 * once after connecting.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image address as a stream, following up to five redirects, with the given
 * connect and read timeout in milliseconds.
 */
public final class HttpFetcher implements DataFetcher2 {
    /**
     * open connects for counts 0 through 4; the hop that would carry count 5 throws before
     * connecting, so at most five requests are made.
     */
    private static final int MAX_REDIRECTS = 5;
    public final GlideUrl url;
    public final int timeout;
    /**
     * Hold the current hop only; cleanup releases them.
     */
    private HttpURLConnection connection;
    private InputStream stream;
    /**
     * Volatile so a cancel made on another thread is seen by the loading thread.
     */
    private volatile boolean cancelled;

    public HttpFetcher(GlideUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        // IOExceptions from open, including too many redirects and a bad status, reach
        // onLoadFailed. A cancelled load passes null to onDataReady.
        try {
            dataCallback.onDataReady(open(url.toURL(), 0));
        } catch (IOException e) {
            dataCallback.onLoadFailed(e);
        }
    }

    private InputStream open(URL address, int redirects) throws IOException {
        if (redirects >= MAX_REDIRECTS) {
            throw new IOException("Too many (> " + MAX_REDIRECTS + ") redirects!");
        }
        connection = (HttpURLConnection) address.openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Redirects are followed by hand, so each hop counts toward MAX_REDIRECTS and the previous
        // connection is released first.
        connection.setInstanceFollowRedirects(false);
        connection.connect();
        if (cancelled) {
            return null;
        }
        int status = connection.getResponseCode();
        // Integer division groups statuses by class: 204 gives 2 (success), 301 gives 3
        // (redirect), and 404 gives 4, which fails below.
        if (status / 100 == 2) {
            stream = connection.getInputStream();
            return stream;
        }
        if (status / 100 == 3) {
            String location = connection.getHeaderField("Location");
            if (location == null || location.isEmpty()) {
                throw new IOException("Received empty or null redirect url");
            }
            // A relative Location such as "/b.png" is resolved against the current address and
            // keeps its scheme and host.
            URL redirect = new URL(address, location);
            // Releases this hop before the recursive call overwrites connection.
            cleanup();
            return open(redirect, redirects + 1);
        }
        throw new IOException("Http request failed with status code: " + status);
    }

    @Override
    public final void cleanup() {
        if (stream != null) {
            // A failed close is ignored so disconnect still runs.
            try {
                stream.close();
            } catch (IOException ignored) {
                // The connection is dropped below anyway.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.REMOTE;
    }
}
