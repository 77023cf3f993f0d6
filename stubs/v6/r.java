// Stand-in for a Vungle SDK service (v6.r) that the bundled providers ask the service locator for; none of its members is called.
package v6;

public class r {
}
