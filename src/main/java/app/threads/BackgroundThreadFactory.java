/*
 * ThreadFactory that hands each runnable to MessagingServiceImpl.e and returns the thread it gives
 * back.
 */
package app.threads;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return MessagingServiceImpl.e(runnable);
    }
}
