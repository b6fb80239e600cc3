/*
 * Generic holder for one final value of any type, which may be null.
 */
package app.player.event;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }
}
