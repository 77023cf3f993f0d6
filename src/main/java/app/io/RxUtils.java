/*
 * Base for a push-based source, plus static helpers for sets, radix checks, character comparison,
 * file headers and fatal errors. Every subscribe overload ends in subscribe(Observer2), which
 * calls the subclass's subscribeActual and turns non-fatal failures into a NullPointerException.
 * observeOn and subscribeOn return operator sources that wrap this one with a scheduler.
 */
package app.io;

import text.StringUtils;

import app.rx.disposables.Observable;

import app.rx.operators.DelayedObservable;
import app.rx.operators.ScheduledSource;

import kotlin.collections.builders.SetBuilder;

import ads.base.SchedulerConfigProvider;

import ranges.IntRange2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import app.rx.Action;

import app.rx.functions.DefaultSchedulers;

import app.rx.observers.LambdaObserver;

import rx.BufferConfig;
import app.rx.core.Observer2;
import app.rx.core.Scheduler;

import app.errors.ExceptionHelper;


import kotlin.jvm.internal.Intrinsics;

public abstract class RxUtils {

    // Kotlin's buildSet ending: freezes the builder, or gives the shared empty set when it holds nothing.
    public static Set orEmptyIfNoItems(SetBuilder result) {
        return result.build();
    }

    /**
     * Accepts 2 through 36 inclusive; 1 or 37 throws IllegalArgumentException with a message
     * naming the value and the range.
     */
    public static void checkRadix(int radix) {
        if (!new IntRange2(2, 36, 1).contains(radix)) {
            throw new IllegalArgumentException(StringUtils.wrap(radix, "radix ", " was not in valid range ").append(new IntRange2(2, 36, 1))
                    .toString());
        }
    }

    public static final boolean charEqualsIgnoreCase(char first, char other, boolean ignoreCase) {
        if (first == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing upper-case forms catches most case pairs. Comparing the lower-cased upper-case
        // forms covers characters whose case mappings are not symmetric.
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(other);
        if (upperCase == upperCase2) {
            return true;
        }
        return Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    // Returns true unless the file header matches one of the known signatures.
    public static boolean isImageFile(File file) {
        // Missing files and files under 8 bytes give true without being opened.
        if (!file.exists() || file.length() < 8) {
            return true;
        }
        // Twelve bytes, so the check on indices 8 to 11 can run; bytes a short read leaves
        // unfilled stay zero.
        byte[] buffer = new byte[12];
        try {
            FileInputStream fis = new FileInputStream(file);
            int read;
            try {
                read = fis.read(buffer);
            } catch (Throwable th) {
                try {
                    fis.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            if (read < 8) {
                fis.close();
                return true;
            }
            fis.close();
        } catch (IOException e) {
            // A failure to open or read the file also yields true.
            return true;
        }
        boolean isImage = startsWith(buffer, new byte[]{}) || startsWith(buffer, new byte[]{})
                || startsWith(buffer, new byte[]{}) || startsWith(buffer, new byte[]{})
                || startsWith(buffer, new byte[]{})
                || (startsWith(buffer, new byte[]{}) && buffer[8] == 87 && buffer[9] == 69 && buffer[10] == 66 && buffer[11] == 80)
                || startsWith(buffer, new byte[]{}) || startsWith(buffer, new byte[]{});
        return !isImage;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static Set singletonSet(Object element) {
        // Collections.singleton gives an immutable set, so adding to or removing from the result
        // throws UnsupportedOperationException.
        Set singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * An empty prefix matches any array, and a prefix longer than the array never matches.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public abstract void subscribeActual(Observer2 observer);

    /**
     * Only the listed JVM error types propagate; any other throwable returns normally and is left
     * to the caller.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        }
        if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        }
        if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    public ScheduledSource observeOn(Scheduler scheduler) {
        int bufferSize = BufferConfig.bufferSize;
        // bufferSize is a shared static, so a zero or negative value makes every observeOn call
        // fail.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(StringUtils.format(bufferSize, "bufferSize > 0 required but it was "));
        }
        return new ScheduledSource(this, scheduler, bufferSize);
    }

    public Observable subscribe() {
        // Uses the no-op consumer for items and the shared error handler. The returned observer is
        // the handle for disposing.
        Action onNext = DefaultSchedulers.emptyConsumer;
        SchedulerConfigProvider onError = DefaultSchedulers.errorHandler;
        LambdaObserver observer = new LambdaObserver(onNext, onError);
        subscribe(observer);
        return observer;
    }

    public LambdaObserver subscribe(Action first, Action second) {
        LambdaObserver observer = new LambdaObserver(first, second);
        subscribe(observer);
        return observer;
    }

    public void subscribe(Observer2 observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            // Fatal JVM errors escape here. Anything else is reported, then wrapped as the cause
            // of a NullPointerException, so callers only ever see that type.
            rethrowFatal(throwable);
            ExceptionHelper.report(throwable);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(throwable);
            throw npe;
        }
    }

    public DelayedObservable subscribeOn(Scheduler scheduler) {
        // A null scheduler fails here with this message instead of later inside the operator.
        DefaultSchedulers.requireNonNull(scheduler, "scheduler is null");
        return new DelayedObservable(this, scheduler);
    }
}
