// Stand-in for a Vungle SDK service (u6.f_2) that the bundled providers ask the service locator for; none of its members is called.
package u6;

public class f_2 {
}
