/*
 * Wraps one HttpURLConnection so it can be used in try-with-resources, where closing disconnects
 * it. getErrorMessage checks the response code: a 2xx code yields null, and any other code yields
 * a text holding the URL, the code and the body of the error stream. The error body is read by
 * readErrorStream, which rethrows checked failures unchecked.
 */
package app.dispatch3;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpConnectionWrapper implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnectionWrapper(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    /**
     * Reads the error stream line by line and adds a newline after every line, so non-empty output
     * ends with one. The reader is closed in finally. A read failure leaves through sneakyThrow
     * without a throws clause.
     */
    public static String readErrorStream(HttpURLConnection connection) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder builder = new StringBuilder();
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line).append('\n');
                }
            } catch (Exception e) {
                throw e;
            } finally {
                try {
                    reader.close();
                } catch (Exception unused) {
                }
            }
            return builder.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    public final String getErrorMessage() {
        boolean z = false;
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division groups the code by hundreds: 204 / 100 = 2 counts as success, while
            // 404 / 100 = 4 does not. An IOException here leaves z false, so the error branch
            // runs.
            z = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException unused) {
        }
        try {
            if (z) {
                return null;
            }
            // getResponseCode is called again here. An IOException from that call or from reading
            // the error stream is logged, and only its message is returned.
            return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        } catch (IOException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
