package app.service;

import app.text.MessageFormatter;

/**
 * Thrown for a field index that is not known.
 */
public class UnknownFieldException extends kotlinx.serialization.SerializationException {
    public UnknownFieldException(String str) {
        super(str);
    }

    /**
     * The message is built by MessageFormatter from the fixed prefix and the index.
     */
    public UnknownFieldException(int index) {
        super(MessageFormatter.appendNumber(index, "An unknown field for index "));
    }
}
