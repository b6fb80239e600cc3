/*
 * Constants that each carry a column name string returned by getValue; ARTIST and AUTHOR both
 * carry "artist", so that string does not map back to a single constant.
 */
package app.ui.topresult;

public enum SongColumn {
    ID("_id"),
    ARTIST("artist"),
    TITLE("title"),
    DATA("_data"),
    DISPLAY_NAME("_display_name"),
    DURATION("duration"),
    AUTHOR("artist"),
    DATE_ADDED("date_added");

    private final String value;

    private SongColumn(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
