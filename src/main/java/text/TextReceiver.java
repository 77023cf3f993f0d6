package text;

/** Takes a text handed on by CallbackTask (kind 7). */
public interface TextReceiver {

    void onText(String text);

    static void receive(TextReceiver receiver, String text) {
        receiver.onText(text);
    }
}
