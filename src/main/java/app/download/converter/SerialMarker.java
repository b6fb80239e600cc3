package app.download.converter;

import java.io.Serializable;

public final class SerialMarker implements Serializable {
}
