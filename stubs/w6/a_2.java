// Stand-in for a Vungle SDK service (w6.a_2) that the bundled providers ask the service locator for; none of its members is called.
package w6;

public class a_2 {
}
