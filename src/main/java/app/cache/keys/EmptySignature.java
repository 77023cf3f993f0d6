package app.cache.keys;

import app.cache.CacheKey;

import java.security.MessageDigest;

/**
 * An empty signature that adds nothing to the {@link CacheKey} digest.
 */
public final class EmptySignature implements CacheKey {
  /**
   * Shared instance; the class has no state, so one object serves every caller.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  /**
   * Writes no bytes, so it leaves any digest it takes part in unchanged.
   */
  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
