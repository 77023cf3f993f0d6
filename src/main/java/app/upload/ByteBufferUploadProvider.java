/*
 * Serves one ByteBuffer to Cronet as an upload body. The length is the buffer's limit, each read
 * copies as much of the remaining data as fits into Cronet's buffer, and rewind sets the position
 * back to 0 so the body can be resent. Since length uses the limit, the buffer should start at
 * position 0.
 */
package app.upload;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer data;

    public ByteBufferUploadProvider(ByteBuffer byteBuffer) {
        this.data = byteBuffer;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() {
        return this.data.limit();
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            // If everything left fits, it is copied in one put; otherwise the limit is cut
            // temporarily so put copies only what fits. With position 0, limit 100 and 40 bytes of
            // room, the limit becomes 40, 40 bytes move, the position becomes 40 and the limit
            // goes back to 100.
            if (byteBuffer.remaining() >= this.data.remaining()) {
                byteBuffer.put(this.data);
            } else {
                int limit = this.data.limit();
                int position = this.data.position();
                ((Buffer) this.data).limit(byteBuffer.remaining() + position);
                byteBuffer.put(this.data);
                ((Buffer) this.data).limit(limit);
            }
            // False marks the read as not being the final chunk.
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) this.data).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
