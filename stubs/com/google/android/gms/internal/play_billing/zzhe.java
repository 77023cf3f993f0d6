// Stand-in for Play Billing's internal log event message (zzhe): only passed on.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
}
