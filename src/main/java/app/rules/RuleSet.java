package app.rules;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/** The rules read from a rules file: a JSON object of rule name to rule text. */
public final class RuleSet {
    public final HashMap rules;

    public RuleSet(HashMap rules) {
        this.rules = rules;
    }

    /** Reads the file's JSON object into a map of name to value. */
    public static HashMap parse(File file) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        HashMap map = new HashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }
}
