package app.listener;

/**
 * Told which list item was acted on, with its position.
 */
public interface ItemActionListener {
    void onItemAction(int position, Object item);
}
