/*
 * Holds a library name and its version as a value. Two instances are equal, and hash alike, only
 * when both strings match, so a hash set keeps one entry per distinct pair.
 */
package library.version;

/**
 * A library name paired with its version.
 */
public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }

    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName) && version.equals(that.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Folds both field hashes together with the multiplier 1000003, giving ((1000003 ^ nameHash) *
    // 1000003) ^ versionHash, so swapping name and version usually changes the hash.
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LibraryVersion{");
    sb.append("libraryName=").append(libraryName);
    sb.append(", version=");
    sb.append(version);
    sb.append("}");
    return sb.toString();
  }
}
