package C8;

/**
 * The growable character buffer JsonWriter prints into (kotlinx-serialization's JsonToStringWriter,
 * whose buffer fields are private in the served jar): c_3 holds the chars, b is the next free index.
 */
public final class r {
    public Object c_3 = new char[128];
    public int b;

    /** Makes room for additional chars after the first oldSize ones. */
    public void a(int oldSize, int additional) {
        char[] array = (char[]) c_3;
        int required = oldSize + additional;
        if (array.length < required) {
            c_3 = java.util.Arrays.copyOf(array, Math.max(required, array.length * 2));
        }
    }

    /** Appends the text. */
    public void d(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        a(b, length);
        text.getChars(0, length, (char[]) c_3, b);
        b += length;
    }
}
