/*
 * Wraps one ad unit id as an AdCallbackMarker token, which UnityAdsController and LoadListener
 * pass to AdLoadCallback2.onLoaded once a placement has loaded. The id is the only state.
 * getAdUnitId returns it exactly as the constructor received it, and the lifecycle methods read
 * and change nothing else.
 */
package ads.unity.show;

import ads.config.AdTextSource;

import ads.unity.AdCallbackMarker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AdUnitToken implements AdCallbackMarker {
  /**
   * Set once in the constructor and never checked. A null or empty id passes straight through to
   * getAdUnitId.
   */
  public final String adUnitId;

  static {
    // XOR-decodes an obfuscated string; the result is unused
    byte[] data = {-33, 58, 56, -33, 66, 115, 103, -72, -21, 38, 53, -22, 95};
    byte[] mask = {-118, 84, 81, -85, 59, 33, 2, -49};
    int i = 0;
    int m = 0;
    while (i < 13) {
      // The 8-byte mask repeats across the 13 data bytes, because m wraps back to 0 after reaching
      // 8. For example, data[8] is combined with mask[0] again.
      if (m >= 8) {
        m = 0;
      }
      data[i] ^= mask[m];
      i++;
      m++;
    }
    Charset charset = StandardCharsets.UTF_8;
    new String(data, charset);
  }

  public AdUnitToken(String adUnitId) {
    this.adUnitId = adUnitId;
  }


  @Override
  public final void show() {

    System.currentTimeMillis();
  }

  @Override
  public final void load() {
  }

  @Override
  public final void destroy() {
    // XOR-decodes an obfuscated string; the result is unused
    byte[] data = {-89, 53, -18, -78, -51, -50, 70, -44, -91, 58, -11, -94, -108, -113, 80, -111, -79, 58, -23, -26,
            -38, -127, 64, -111, -75, 62, -13, -26, -37, -128, 20, -63, -77, 34, -22, -93, -38, -102, 20, -44, -92,
            62, -23, -78, -108, -126, 93, -62, -90, 62, -23, -93, -58};
    byte[] mask = {-46, 91, -121, -58, -76, -18, 52, -79};
    int i = 0;
    int m = 0;
    while (i < 53) {
      if (m >= 8) {
        m = 0;
      }
      data[i] ^= mask[m];
      i++;
      m++;
    }
    Charset charset = StandardCharsets.UTF_8;
    new String(data, charset);
  }


    @Override
    public final String getAdUnitId() {
      // This is the same id the controller read from the placement's slot 4 when it built the
      // token.
      return adUnitId;
    }

    @Override
    public final AdTextSource getAd() {
      // XOR-decodes an obfuscated string; the result is unused
      byte[] data = {68, -23, 72, 77, -12, 71, 65, 55, 70, -26, 83, 93, -83, 6, 87, 114, 82, -26, 79, 25, -29, 8, 71,
              114, 86, -30, 85, 25, -1, 2, 64, 34, 94, -23, 82, 92, -83, 14, 93, 52, 94};
      byte[] mask = {49, -121, 33, 57, -115, 103, 51, 82};
      // These bounds come from the array lengths rather than fixed counts, so the mask index wraps
      // at mask.length, which is 8.
      int length = data.length;
      int maskLength = mask.length;
      int i = 0;
      int m = 0;
      while (i < length) {
        if (m >= maskLength) {
          m = 0;
        }
        data[i] ^= mask[m];
        i++;
        m++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(data, charset);
      // Callers always receive null here, so code that uses getAd must handle a null result.
      return null;
    }


}
