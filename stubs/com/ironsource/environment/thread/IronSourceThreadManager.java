// Stand-in for IronSource's IronSourceThreadManager: only the latch-release lambda (c) the app's dispatcher calls.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    public static void c(CountDownLatch latch) {
        latch.countDown();
    }
}
