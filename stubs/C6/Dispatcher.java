// Stand-in for a Vungle SDK service (C6.Dispatcher) that the bundled DownloaderServiceFactory builds; none of its members is called.
package C6;

import android.content.Context;

public class Dispatcher {
    public Dispatcher(Context context) {
    }
}
