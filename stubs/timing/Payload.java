// Stand-in for the value type that the bundled TimedValue fragment pairs with a timestamp; its members are not in the tree and none is called.
package timing;

public class Payload {
}
