// Stand-in for the companion of the bundled Vungle network fragment's response (HttpResult.Companion); none of its members is called.
package app.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResultCompanion {
    public HttpResultCompanion(DefaultConstructorMarker marker) {
    }
}
