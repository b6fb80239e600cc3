/*
 * Room type converter that stores SearchResults as a Gson JSON string and parses it back into an
 * object; each call builds its own Gson instance.
 */
package app.download.converter;

import androidx.room.TypeConverter;

import app.youtube.search.SearchResults;

import com.google.gson.Gson;

import java.io.Serializable;

public final class SerialMarker implements Serializable {
    @TypeConverter
    public final String fromResults(SearchResults value) {
        return new Gson().toJson(value);
    }

    @TypeConverter
    public final SearchResults toResults(String value) {
        return new Gson().fromJson(value, SearchResults.class);
    }
}
