// Stand-in for the Vungle SDK's API service implementation (K6.ApiServiceImpl) that the bundled AssetServiceFactory builds from the context and the device info.
package K6;

import android.content.Context;

import N6.DeviceInfo;

public class ApiServiceImpl implements ApiService {
    public ApiServiceImpl(Context context, DeviceInfo deviceInfo) {
    }
}
