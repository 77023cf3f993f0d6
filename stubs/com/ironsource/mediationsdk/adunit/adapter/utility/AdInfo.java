// Stand-in for IronSource's AdInfo: only a type the app's merged dispatchers cast to.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
