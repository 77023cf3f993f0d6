// Stand-in for the config source that the bundled ConfigHolder fragment keeps; its members are not in the tree and none is called.
package app.source;

public interface ConfigSource {
}
