/*
 * Lets one thread block on latch until bindService connects; the binder is stored before
 * countDown, so the waiting thread reads it after waking, while a null binding counts down with
 * binder left null.
 */
package appevents;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceWaiter implements ServiceConnection {

	public final CountDownLatch latch = new CountDownLatch(1);
	public IBinder binder;

	@Override
	public final void onServiceConnected(final ComponentName name, final IBinder binder) {
		this.binder = binder;
		latch.countDown();
	}

	@Override
	public final void onNullBinding(final ComponentName name) {
		latch.countDown();
	}

	@Override
	public final void onServiceDisconnected(final ComponentName name) {
	}
}
