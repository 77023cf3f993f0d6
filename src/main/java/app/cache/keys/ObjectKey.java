/*
 * Wraps a non-null object as a cache key. Equality and hashing forward to the object, while the
 * digest uses the object's toString bytes in the interface's CHARSET.
 */
package app.cache.keys;

import app.cache.CacheKey;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} based on an {@link Object}, relying on its equals, hashCode and toString.
 */
public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    // Null is rejected here with the given message, so the other methods use object without
    // checks.
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest depends on toString, not equals: two keys that are equal but print differently
    // give different digests.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + object
        + '}';
  }
}
