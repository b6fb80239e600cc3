package app.reserved;

public final class EmptyMarker {
}
