// Stand-in for Unity Ads' VolumeSettingsChange: only a type passed on.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {
}
