package app.lifecycle;

import android.app.Application;

/**
 * Adds no methods; ActivityLifecycleDispatcher forwards each lifecycle event to instances of it.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {}
