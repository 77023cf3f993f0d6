// Stand-in for a Vungle SDK service (C6.e_2) that the bundled providers ask the service locator for; none of its members is called.
package C6;

public class e_2 {
}
