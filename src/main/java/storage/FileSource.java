package storage;

/**
 * Where a bundled ad SDK's cached file comes from (SwitchTask kind 24).
 */
public final class FileSource {
}
