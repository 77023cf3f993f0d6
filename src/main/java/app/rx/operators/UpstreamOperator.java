/*
 * Base for operators that wrap one source, kept in upstream for subscribeActual to subscribe.
 */
package app.rx.operators;

import app.io.RxUtils;

public abstract class UpstreamOperator extends RxUtils {

    public final RxUtils upstream;

    public UpstreamOperator(RxUtils upstream) {
        this.upstream = upstream;
    }
}
