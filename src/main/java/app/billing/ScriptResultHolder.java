package app.billing;

import java.util.ArrayDeque;
import java.util.HashMap;

import app.rules.Rule;
import app.rules.RuleSet;
import events.PendingPost;

/**
 * One holder for three bundled-library roles: the script results collected by view key
 * (ScriptResultCallback), a rule with the rule set read for it (ServiceHub), and the queue of posts
 * JoystickTask 12 delivers.
 */
public final class ScriptResultHolder {
    public final Object values = new HashMap();
    public final ArrayDeque<PendingPost> pending = new ArrayDeque<>();
    public boolean applied;
    public Rule rule;
    public RuleSet ruleSet;

    public ScriptResultHolder() {
    }

    public ScriptResultHolder(boolean applied, Rule rule, RuleSet ruleSet) {
        this.applied = applied;
        this.rule = rule;
        this.ruleSet = ruleSet;
    }

    /** The oldest queued post, or null when none waits. */
    public synchronized PendingPost takePending() {
        return pending.poll();
    }
}
