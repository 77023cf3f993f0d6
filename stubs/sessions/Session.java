// Stand-in for the session type that the bundled RequestState fragment keeps; its members are not in the tree and none is called.
package sessions;

public class Session {
}
