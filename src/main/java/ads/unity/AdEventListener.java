package ads.unity;

/**
 * Marks a listener of ad events; SchedulerConfigProvider implements it and nothing calls it through it.
 */
public interface AdEventListener {
}
