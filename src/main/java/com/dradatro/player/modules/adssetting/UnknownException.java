/*
 * Checked exception that only carries a message, passed to Exception unchanged.
 */
package com.dradatro.player.modules.adssetting;

public final class UnknownException extends Exception {
    public UnknownException(String str) {
        super(str);
    }
}
