package app.rules;

import java.io.File;

/** Told when a downloaded rules file is ready. */
public interface RuleFileListener {
    void handleFile(File file);
}
