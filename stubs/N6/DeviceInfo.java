// Stand-in for a Vungle SDK service (N6.DeviceInfo) that the bundled NetworkServiceFactory builds; none of its members is called.
package N6;

import android.content.Context;

public class DeviceInfo {
    public DeviceInfo(Context context) {
    }
}
