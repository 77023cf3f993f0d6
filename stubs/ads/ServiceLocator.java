// Stand-in for the bundled Vungle SDK's service locator (also named ads.d1): one per process, it builds each service
// once, from the application context where the service takes one, and hands the same object out again.
package ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    public static final Companion Companion = new Companion();

    public final Context ctx;
    private final Map<Class, Object> services = new HashMap<>();

    private ServiceLocator(Context context) {
        this.ctx = context.getApplicationContext();
    }

    public Object getService(Class type) {
        return getOrBuild(type);
    }

    public synchronized Object getOrBuild(Class type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                try {
                    service = type.getConstructor(Context.class).newInstance(ctx);
                } catch (NoSuchMethodException noContext) {
                    service = type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown class: " + type.getName(), e);
            }
            services.put(type, service);
        }
        return service;
    }

    public static final class Companion {
        private ServiceLocator instance;

        private Companion() {
        }

        public synchronized ServiceLocator getInstance(Context context) {
            if (instance == null) {
                instance = new ServiceLocator(context);
            }
            return instance;
        }
    }
}
