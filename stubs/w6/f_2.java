// Stand-in for a Vungle SDK service (w6.f_2) that the bundled providers ask the service locator for; none of its members is called.
package w6;

public class f_2 {
}
