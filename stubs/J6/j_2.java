// Stand-in for a Vungle SDK service (J6.j_2) that the bundled providers ask the service locator for; none of its members is called.
package J6;

public class j_2 {
}
