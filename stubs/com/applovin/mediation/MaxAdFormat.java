// Stand-in for AppLovin's MaxAdFormat: only what the app's merged dispatchers use (a type to cast to).
package com.applovin.mediation;

public class MaxAdFormat {
}
