// Stand-in for AppLovin's MaxAdapterInitializationParameters: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
