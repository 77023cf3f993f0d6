// Stand-in for a Vungle SDK service (N6.Tracker) that the bundled MetricServiceFactory builds; none of its members is called.
package N6;

public class Tracker {
}
