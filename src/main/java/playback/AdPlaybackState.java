/*
 * Value object for a list of ad groups. The count is taken from the array length at construction,
 * and equality and hash code depend on both the count and the groups. toString prints fixed text
 * without the groups.
 */
package playback;

import android.net.Uri;

import java.util.Arrays;

import w.Strings;

import w3.Util;

import x1.AdGroup;

public final class AdPlaybackState {
    public static final int c;
    public final int adGroupCount;
    public final AdGroup[] adGroups;

    // Builds and validates the arrays of an empty ad group; the arrays are not kept.
    static {
        c = 0;
        int[] iArr = new int[0];
        Uri[] uriArr = new Uri[0];
        long[] jArr = new long[0];
        int max = Math.max(0, 0);
        int[] copyOf = Arrays.copyOf(iArr, max);
        // Because max is 0, the copies are empty and both fills touch no element.
        Arrays.fill(copyOf, 0, max, 0);
        int max2 = Math.max(0, 0);
        long[] copyOf2 = Arrays.copyOf(jArr, max2);
        Arrays.fill(copyOf2, 0, max2, -9223372036854775807L);
        Uri[] uriArr2 = (Uri[]) Arrays.copyOf(uriArr, 0);
        // Both arrays have length 0, so the check receives true.
        AdGroup.b(copyOf.length == uriArr2.length);
    }

    public AdPlaybackState(AdGroup[] adGroupArr) {
        this.adGroupCount = adGroupArr.length;
        this.adGroups = adGroupArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        // Groups are compared element by element with Arrays.equals, so two states with equal
        // groups in the same order are equal.
        return Util.areEqual((Object) null, (Object) null) && this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.adGroups, adPlaybackState.adGroups);
    }

    @Override
    public final int hashCode() {
        // Casting -9223372036854775807L keeps its low 32 bits, which give 1. For two groups the
        // constant part is ((2 * 961 + 0) * 31 + 1) * 961 = 57259263, which is added to the
        // groups' array hash.
        return Arrays.hashCode(this.adGroups) + (((((this.adGroupCount * 961) + ((int) 0)) * 31) + ((int) -9223372036854775807L)) * 961);
    }

    @Override
    public final String toString() {
        // Only literal text is passed, so the output never reflects the actual groups.
        return Strings.concat("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
    }
}
