// Stand-in for Unity Ads' internal LoadModuleDecoratorTimeout: only the lambda body (a) the bundled LoadTask calls; the SDK work is not rebuilt, so it does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
    }
}
