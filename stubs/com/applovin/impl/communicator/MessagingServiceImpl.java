// Stand-in for AppLovin's internal MessagingServiceImpl: only the thread-factory body (e) the bundled BackgroundThreadFactory calls.
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    private MessagingServiceImpl() {
    }

    /** A daemon thread for the runnable, so it does not keep the process alive. */
    public static Thread e(Runnable runnable) {
        Thread thread = new Thread(runnable, "AppLovinSdk:communicator");
        thread.setDaemon(true);
        return thread;
    }
}
