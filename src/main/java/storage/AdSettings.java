package storage;

/**
 * The settings a bundled ad SDK's file download and cache steps run with (SwitchTask kinds 22 and 24).
 */
public final class AdSettings {
}
