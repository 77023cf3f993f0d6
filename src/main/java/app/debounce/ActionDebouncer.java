package app.debounce;

import kotlin.jvm.functions.Function1;

/**
 * Runs action for a click unless the previous accepted click was less than 600 ms ago; the view's
 * listener is ClickDispatcher kind 2, which does the timing.
 */
public final class ActionDebouncer {
    public final Function1 action;
    public long lastClickTime;

    public ActionDebouncer(Function1 action) {
        this.action = action;
    }
}
