package app.reserved;

public final class EmptyTag {
}
