/*
 * Checked exception for parsing failures, created from a message, an underlying cause, or both.
 */
package com.dradatro.player.modules.extractormodule;

public class ParsingException extends Exception {

    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(Throwable cause) {
        super(cause);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

}
