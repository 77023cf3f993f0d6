package app.condition;

/**
 * Something that becomes ready later: isEligible tells whether it is, activate goes on.
 */
public abstract class ReadyCondition {
    public abstract boolean isEligible();

    public abstract void activate();
}
