/*
 * Streams a file to Cronet as an upload body through a FileChannel opened lazily from the
 * FileChannelSource. Double-checked locking on lock, with a volatile field, ensures the channel is
 * opened only once even when length, read and rewind come from different threads. Reads continue
 * from the channel's current position, rewind seeks back to 0, and close closes the channel only
 * if it was ever opened.
 */
package app.upload;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
    public final FileChannelSource channelSource;
    /**
     * Stays null until getChannel first runs; volatile so the unlocked null check sees a channel
     * opened on another thread.
     */
    public volatile FileChannel channel;
    public final Object lock = new Object();

    public FileUploadProvider(FileChannelSource fileChannelSource) {
        this.channelSource = fileChannelSource;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void close() throws IOException {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    /**
     * Any IOException from opening propagates, and the field stays null so a later call tries
     * again.
     */
    public final FileChannel getChannel() throws IOException {
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.channelSource.open();
                }
            }
        }
        return this.channel;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            FileChannel channel = getChannel();
            int i = 0;
            // Keep reading until at least one byte arrives or the end of the file is reached.
            while (i == 0) {
                int read = channel.read(byteBuffer);
                // At the end of the file the read still reports success, possibly with zero bytes
                // added.
                if (read == -1) {
                    break;
                }
                i += read;
            }
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Opens the channel first if needed, then restarts reading from the start of the file.
        getChannel().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
