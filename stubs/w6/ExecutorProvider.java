// Stand-in for the Vungle SDK's executor provider (w6.ExecutorProvider) that the bundled ExecutorProviderFactory names; none of its members is called there.
package w6;

public interface ExecutorProvider {
}
