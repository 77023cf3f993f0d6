package K1;

import java.io.IOException;

/**
 * Reads an image header byte by byte (Glide's header-parser reader, which Glide keeps package-private,
 * under its R8 name): e() two bytes big-endian, p() one unsigned byte, o() up to length bytes, skip().
 */
public interface k_2 {
    int e() throws IOException;

    short p() throws IOException;

    int o(byte[] buffer, int length) throws IOException;

    long skip(long count) throws IOException;
}
