package library.version;

import java.util.Iterator;
import java.util.Set;

/**
 * Formats library versions as "name/version" pairs separated by spaces, followed by the versions
 * currently held by a {@link TaggedCallback}.
 */
public final class VersionSnapshot {

  /** The initial versions, already formatted. */
  public final String versionsText;

  /** Holds the versions that are appended to the initial ones. */
  public final TaggedCallback versionCache;

  /**
   * Constructs the snapshot.
   *
   * @param versions the initial set of versions.
   * @param versionCacheRef holder of the further versions.
   */
  public VersionSnapshot(Set<LibraryVersion> versions, TaggedCallback versionCacheRef) {
    // The initial set is formatted once, here. Changes made to that set later do not alter
    // versionsText.
    versionsText = formatVersions(versions);
    versionCache = versionCacheRef;
  }
  /**
   * Formats the current state of the {@link #versionCache} set with the initial state set.
   */
  public final String describe() {
    // The cache is read on every call, so versions added after construction show up in the result.
    Set<LibraryVersion> versions = versionCache.snapshotFavorites();

    // An empty cache adds nothing, which keeps a trailing space off the initial text.
    if (versions.isEmpty()) {
      return versionsText;
    }

    return versionsText + " " + formatVersions(versions);
  }

  public static String formatVersions(Set<LibraryVersion> versions) {
    StringBuilder formatted = new StringBuilder();

    Iterator<LibraryVersion> iterator = versions.iterator();

    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();

      String name = version.libraryName;
      formatted.append(name);
      formatted.append('/');

      formatted.append(version.version);

      // The space goes only between entries, so {a/1, b/2} gives "a/1 b/2" and an empty set gives
      // "". Entry order follows the set's iterator.
      if (iterator.hasNext()) {
        formatted.append(' ');
      }
    }

    return formatted.toString();
  }
}
