/*
 * An empty final class: an instance carries no data, only its type.
 */
package app.reserved;

public final class AdsOffEvent {
}
