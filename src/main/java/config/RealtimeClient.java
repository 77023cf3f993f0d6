package config;

import com.google.android.gms.common.util.Clock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * The realtime remote config connection: one stream at a time, a number of retries left, and a
 * backoff after failures that grows by a minute per failed stream.
 */
public final class RealtimeClient {
    public final ConfigMetadata metadata;
    public final Clock clock;
    public int retries = 8;
    public boolean inProgress;

    public RealtimeClient(ConfigMetadata metadata, Clock clock) {
        this.metadata = metadata;
        this.clock = clock;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public Stream openStream(HttpURLConnection connection) {
        return new Stream(connection);
    }

    public static void close(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Timeouts, too many requests and gateway or availability errors are worth another try. */
    public static boolean isRetryable(int responseCode) {
        return responseCode == 408 || responseCode == 429 || responseCode == 502 || responseCode == 503 || responseCode == 504;
    }

    public void enterBackoff(Date now) {
        int failed = metadata.getFailedStreams() + 1;
        metadata.setRetryState(failed, new Date(now.getTime() + 60000L * failed));
    }

    /** The error text the server sent, or a plain message when it cannot be read. */
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server.";
        }
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server.";
        }
        return builder.toString();
    }

    /** After an error that another try would not mend, no further stream is opened. */
    public synchronized void retryAfterError() {
        retries = 0;
    }

    /** Uses up one retry; a new stream may be opened while retries are left. */
    public synchronized boolean scheduleRetry() {
        if (retries <= 0) {
            return false;
        }
        retries--;
        return true;
    }

    /** An open realtime stream: listen reads it until the server closes it. */
    public static final class Stream {
        public final HttpURLConnection connection;

        public Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                }
            }
        }
    }
}
