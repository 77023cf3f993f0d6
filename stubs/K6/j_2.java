// Stand-in for a Vungle SDK service (K6.j_2) that the bundled providers ask the service locator for; none of its members is called.
package K6;

public class j_2 {
}
