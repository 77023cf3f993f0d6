package store;

/**
 * Work run on the event store's open database; gets the SQLiteDatabase and returns its result.
 */
public interface StoreFunction {
    Object apply(Object database);
}
