/*
 * Opens the file channel on demand; FileUploadProvider calls it at most once, the first time it
 * needs the channel.
 */
package app.upload;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelSource {
    FileChannel open() throws IOException;
}
