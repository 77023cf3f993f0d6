package consent;

/**
 * The cache settings of a bundled ad SDK's file steps (SwitchTask kinds 23 and 24).
 */
public final class CacheConfig {
}
