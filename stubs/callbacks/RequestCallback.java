// Stand-in for the callback type that the bundled RequestState fragment keeps; its members are not in the tree and none is called.
package callbacks;

public interface RequestCallback {
}
