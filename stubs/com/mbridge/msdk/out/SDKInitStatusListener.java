// Stand-in for Mintegral's SDKInitStatusListener: told how SDK initialization ended.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String reason);
}
