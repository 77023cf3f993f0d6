package app.codec;

/** Writes the codewords for the next part of a message. */
public interface Encoder {
    void encode(EncoderContext context);
}
