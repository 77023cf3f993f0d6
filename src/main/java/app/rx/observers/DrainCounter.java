package app.rx.observers;

import java.util.concurrent.atomic.AtomicInteger;

import app.stores.IntStore;

/**
 * Base of an observer that is also a fusable queue. The int counts pending drain requests. Items
 * only come in through onNext, so the store's offer must not be called.
 */
public abstract class DrainCounter extends AtomicInteger implements IntStore {
    private static final long serialVersionUID = -8187377463467513223L;

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
