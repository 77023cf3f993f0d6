// Stand-in for the bundled Vungle SDK's metric type (R8 package H6) that its metric classes carry; no constant is named in the tree.
package H6;

public enum MetricType {
}
