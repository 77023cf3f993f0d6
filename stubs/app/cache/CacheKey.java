// Stand-in for the cache-key interface of the bundled Glide fragment (app/cache/keys), as it names it: Glide's own Key names its digest method updateDiskCacheKey.
package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds the key's identifying bytes to the digest. */
    void updateDigest(MessageDigest messageDigest);
}
