// Stand-in for a Vungle SDK service (N6.t) that the bundled providers ask the service locator for; none of its members is called.
package N6;

public class t {
}
