package app.rules;

import java.util.HashMap;
import java.util.Map;

import app.billing.ScriptResultHolder;

/** A rule that waits for a rules file: its type, name and the target the result is registered on. */
public final class Rule {
    /** The results registered so far, by target and then by rule key. */
    public static final Map<Object, Map<String, ScriptResultHolder>> REGISTERED = new HashMap<>();

    public String type;
    public String name;
    public Object target;

    public static synchronized void register(Object target, String key, ScriptResultHolder holder) {
        Map<String, ScriptResultHolder> byKey = REGISTERED.get(target);
        if (byKey == null) {
            byKey = new HashMap<>();
            REGISTERED.put(target, byKey);
        }
        byKey.put(key, holder);
    }
}
