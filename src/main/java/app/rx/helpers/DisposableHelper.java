package app.rx.helpers;

import java.util.concurrent.atomic.AtomicReference;

import app.errors.ExceptionHelper;
import app.rx.disposables.Observable;

/**
 * Helpers for a disposable slot held in an AtomicReference. DISPOSED marks a slot whose owner has
 * been disposed: anything put there later is disposed at once.
 */
public enum DisposableHelper implements Observable {
    DISPOSED;

    /**
     * Replaces the slot's content without disposing the old one. Returns false, and disposes
     * next, when the slot is already disposed.
     */
    public static boolean set(AtomicReference<Observable> slot, Observable next) {
        for (;;) {
            Observable current = slot.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (slot.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Fills an empty slot. A second call disposes next and reports the misuse, unless the slot was
     * disposed meanwhile.
     */
    public static boolean setOnce(AtomicReference<Observable> slot, Observable next) {
        if (!slot.compareAndSet(null, next)) {
            next.dispose();
            if (slot.get() != DISPOSED) {
                ExceptionHelper.report(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /**
     * Marks the slot disposed and disposes what it held. Returns false when it was disposed
     * before.
     */
    public static boolean dispose(AtomicReference<Observable> slot) {
        Observable current = slot.get();
        if (current != DISPOSED) {
            current = slot.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Checks an onSubscribe call: next must not be null, and there must be no earlier upstream.
     * A second upstream is disposed and the misuse reported.
     */
    public static boolean validate(Observable current, Observable next) {
        if (next == null) {
            ExceptionHelper.report(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            ExceptionHelper.report(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
        // The marker itself holds nothing to release.
    }
}
