package app.service;

import kotlin.jvm.internal.Intrinsics;
import C8.r;

/**
 * Pretty-printing writer that tracks nesting depth and writes the configured indent after each
 * line break.
 */
public final class PrettyJsonWriter extends JsonWriter {
    public final kotlinx.serialization.json.Json json;
    public int indentLevel;

    /**
     * Constructs a pretty JSON writer.
     *
     * @param output    The destination for the serialized data.
     * @param json      The JSON configuration.
     */
    public PrettyJsonWriter(r output, kotlinx.serialization.json.Json json) {
        super(output);
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public final void indent() {
        this.active = true;
        // active is set whenever nesting deepens and cleared by nextLine.
        this.indentLevel++;
    }

    @Override
    public final void nextLine() {
        this.active = false;
        writeRawString("\n");
        int level = this.indentLevel;
        for (int i = 0; i < level; i++) {
            // One indent unit per level: with a two-space unit at level 2, a newline is followed
            // by four spaces.
            writeRawString(this.json.getConfiguration().getPrettyPrintIndent());
        }
    }

    /**
     * Writes a blank space.
     */
    @Override
    public final void space() {
        writeChar(' ');
    }

    /**
     * Decreases the indentation level.
     */
    @Override
    public final void unindent() {
        this.indentLevel--;
    }
}
