package app.adapter;

/**
 * Told the position of the tapped row of a list.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
