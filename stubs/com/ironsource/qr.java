// Stand-in for an internal IronSource SDK class (R8 name qr): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.ironsource;

public class qr {
}
