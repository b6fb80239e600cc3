/*
 * Lists two selection modes, SINGLE and MULTI.
 */
package app.livedata;

public enum SelectionMode {
    SINGLE,
    MULTI
}
