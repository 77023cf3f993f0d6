package app.stores;

import app.rx.disposables.Observable;

/**
 * Combines the disposable with ObjectStore and adds the fusion-mode query.
 */
public interface IntStore extends Observable, ObjectStore {
    int requestFusion();
}
