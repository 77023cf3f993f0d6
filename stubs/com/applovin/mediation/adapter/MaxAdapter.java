// Stand-in for AppLovin's MaxAdapter: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
    }
}
