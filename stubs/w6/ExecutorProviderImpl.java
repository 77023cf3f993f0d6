// Stand-in for the Vungle SDK's executor provider implementation (w6.ExecutorProviderImpl) that the bundled ExecutorProviderFactory builds.
package w6;

public class ExecutorProviderImpl implements ExecutorProvider {
}
