package app.codec;

/** A message being encoded: the text, the read position, the codewords so far and the current mode. */
public final class EncoderContext {
    public final String msg;
    public int pos;
    public int encodingMode;
    public final StringBuilder codewords = new StringBuilder();

    public EncoderContext(String msg) {
        this.msg = msg;
    }

    public char currentChar() {
        return msg.charAt(pos);
    }

    public void writeChar(char codeword) {
        codewords.append(codeword);
    }
}
