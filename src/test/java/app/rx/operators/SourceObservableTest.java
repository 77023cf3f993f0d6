/*
 * Tests the app's observable chain: a DbTask source subscribed on the background worker scheduler
 * and observed on the main thread. The onNext and onError actions record values, their threads and
 * errors into thread-safe lists shared by each test. The tests check that values arrive in order,
 * on the main thread, only once the main looper is idled. They also check that a thrown exception
 * reaches onError unchanged, that disposing drops a later value, and that the timeout operator
 * reports a TimeoutException for a silent source.
 */
package app.rx.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rx.Action;
import app.rx.core.DbTask;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.observers.LambdaObserver;
import app.rx.schedulers.WorkerSchedulers;

@RunWith(RobolectricTestRunner.class)
public class SourceObservableTest {
    /**
     * Copy-on-write lists, because the actions may run on a worker thread while the test thread
     * reads them.
     */
    private final List<Object> values = new CopyOnWriteArrayList<>();
    private final List<Thread> valueThreads = new CopyOnWriteArrayList<>();
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();
    /**
     * Counted down on the first error, so the timeout test can wait for an onError that runs off
     * the main thread.
     */
    private final CountDownLatch errorSeen = new CountDownLatch(1);

    private final Action onNext = new Action() {
        @Override
        public void accept(Object value) {
            values.add(value);
            valueThreads.add(Thread.currentThread());
        }
    };

    private final Action onError = new Action() {
        @Override
        public void accept(Object error) {
            errors.add((Throwable) error);
            errorSeen.countDown();
        }
    };

    /** The chain the app builds: the task on the io scheduler, the results on the main thread. */
    private LambdaObserver subscribe(DbTask task) {
        return new SourceObservable(task)
                .subscribeOn(WorkerSchedulers.background)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** Runs the main thread's posted work until check holds or five seconds pass. */
    private static void idleMainUntil(java.util.concurrent.Callable<Boolean> check) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!check.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void taskRunsOffMainAndValuesArriveOnMainInOrder() throws Exception {
        final List<Thread> taskThread = new CopyOnWriteArrayList<>();
        final CountDownLatch emitted = new CountDownLatch(1);
        subscribe(new DbTask() {
            @Override
            public void subscribe(SafeObserver emitter) {
                taskThread.add(Thread.currentThread());
                emitter.emitNext("a");
                emitter.emitNext("b");
                emitter.emitNext("c");
                emitted.countDown();
            }
        });

        // emitted only says the task has finished emitting; delivery is still queued on the main
        // looper, which is why the list is empty until idle.
        assertTrue(emitted.await(5, TimeUnit.SECONDS));
        // Nothing is delivered before the main thread runs its posts.
        assertTrue(values.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.<Object>asList("a", "b", "c"), values);
        // The task ran on a thread other than main, so subscribeOn moved it.
        assertNotSame(Looper.getMainLooper().getThread(), taskThread.get(0));
        for (Thread thread : valueThreads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
        assertTrue(errors.isEmpty());
    }

    @Test
    public void errorThrownByTaskReachesErrorPath() throws Exception {
        final IllegalStateException failure = new IllegalStateException("query failed");
        subscribe(new DbTask() {
            @Override
            public void subscribe(SafeObserver emitter) {
                throw failure;
            }
        });

        // Errors are also delivered through the main thread, so the looper is idled until one
        // arrives or five seconds pass.
        idleMainUntil(() -> !errors.isEmpty());

        assertEquals(1, errors.size());
        // assertSame shows the exception is passed on as thrown, not wrapped.
        assertSame(failure, errors.get(0));
        assertTrue(values.isEmpty());
    }

    @Test
    public void disposedSubscriptionGetsNothingMore() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        LambdaObserver subscription = subscribe(new DbTask() {
            @Override
            public void subscribe(SafeObserver emitter) throws Exception {
                started.countDown();
                // The task blocks until released, so dispose happens while it is still running and
                // before it emits.
                release.await(5, TimeUnit.SECONDS);
                emitter.emitNext("late");
                finished.countDown();
            }
        });

        assertTrue(started.await(5, TimeUnit.SECONDS));
        subscription.dispose();
        release.countDown();
        // Waiting for finished makes sure the late emit happened before the looper is idled, so an
        // empty list means it was dropped rather than not yet sent.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(values.isEmpty());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void timeoutFiresWhenSourceIsSilent() throws Exception {
        DbTask silent = new DbTask() {
            @Override
            public void subscribe(SafeObserver emitter) {
                // Emits nothing and never fails.
            }
        };
        // The operator's timeout is 5 units: here 5 ms, timed on the io scheduler.
        new TimeoutObservable(new SourceObservable(silent).subscribeOn(WorkerSchedulers.background),
                TimeUnit.MILLISECONDS, WorkerSchedulers.background).subscribe(onNext, onError);

        // This chain has no observeOn, so the error comes on a worker thread and the latch, not
        // looper idling, waits for it.
        assertTrue(errorSeen.await(5, TimeUnit.SECONDS));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof TimeoutException);
        assertTrue(values.isEmpty());
    }
}
