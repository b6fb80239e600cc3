/*
 * Reads and writes player preferences through the shared SettingsStore instance, using one string
 * key per setting and passing a fallback argument where a getter has one. The nested RepeatMode
 * enum and the Parcelable Theme class are the typed values kept under the repeat and theme keys.
 * PlayerSettings keeps no fields of its own, so each getter reflects the store at the moment of
 * the call and each setter affects every later read of the same key.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.library.provider.Song;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlayerSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance; it carries no state, so all access goes straight to the store.
     */
    public static final PlayerSettings INSTANCE = new PlayerSettings();

    public enum RepeatMode {
        REPEAT_NONE(0),
        REPEAT_ONE(1),
        REPEAT_ALL(2);
        
        public static final Companion Companion = new Companion(null);
        /**
         * The value lives on the enum constant itself, so setRepeatValue changes the number seen
         * by every holder of that constant across the process.
         */
        private int repeatValue;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        RepeatMode(int repeatValue) {
            this.repeatValue = repeatValue;
        }

        public final int getRepeatValue() {
            return this.repeatValue;
        }

        public final void setRepeatValue(int repeatValue) {
            this.repeatValue = repeatValue;
        }
    }

    public static final class Theme implements Parcelable {
        public static final Companion Companion = new Companion(null);
        /**
         * Through the mask constructor, 192 sets bits 0x40 and 0x80, so DEFAULT gets showBorder
         * and showShadow false but keeps showArtwork true; 448 in the PLAIN themes adds 0x100 and
         * forces all three flags false.
         */
        public static final Theme DEFAULT = new Theme(12, true, "theme_12", "", 20, 0.6f, false, false, true, 192, null);
        public static final Theme LIGHT = new Theme(1, true, "theme_0", "", 0, 0.3f, false, false, false, 192, null);
        /**
         * The three PLAIN themes differ only in their negative ids.
         */
        public static final Theme PLAIN_1 = new Theme(-1, false, "1", "", 20, 1.0f, false, false, false, 448, null);
        public static final Theme PLAIN_2 = new Theme(-2, false, "1", "", 20, 1.0f, false, false, false, 448, null);
        public static final Theme PLAIN_3 = new Theme(-3, false, "1", "", 20, 1.0f, false, false, false, 448, null);
        public static final Parcelable.Creator<Theme> CREATOR = new ThemeCreator();
        public int id;
        public boolean isLight;
        public float alpha;
        public boolean showArtwork;
        public boolean showBorder;
        public boolean showShadow;
        public String drawableName;
        public String filePath;
        public int cornerRadius;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public Theme(int id, boolean isLight, String nameDrawable, String filePath, int cornerRadius, float alpha, boolean showBorder, boolean showShadow, boolean showArtwork) {
            Intrinsics.checkNotNullParameter(nameDrawable, "nameDrawable");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            this.id = id;
            this.isLight = isLight;
            this.drawableName = nameDrawable;
            this.filePath = filePath;
            this.cornerRadius = cornerRadius;
            this.alpha = alpha;
            this.showBorder = showBorder;
            this.showShadow = showShadow;
            this.showArtwork = showArtwork;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A Parcel has no field names, so this write order must match the read order in
            // ThemeCreator.createFromParcel exactly; booleans travel as the ints 1 or 0.
            parcel.writeInt(this.id);
            parcel.writeInt(this.isLight ? 1 : 0);
            parcel.writeString(this.drawableName);
            parcel.writeString(this.filePath);
            parcel.writeInt(this.cornerRadius);
            parcel.writeFloat(this.alpha);
            parcel.writeInt(this.showBorder ? 1 : 0);
            parcel.writeInt(this.showShadow ? 1 : 0);
            parcel.writeInt(this.showArtwork ? 1 : 0);
        }

        // Bits 0x40, 0x80 and 0x100 of the mask select false for the last three flags
        public Theme(int id, boolean isLight, String nameDrawable, String filePath, int cornerRadius, float alpha, boolean showBorder, boolean showShadow, boolean showArtwork, int mask, DefaultConstructorMarker marker) {
            this(id, isLight, nameDrawable, filePath, cornerRadius, alpha, (mask & 64) != 0 ? false : showBorder, (mask & 128) != 0 ? false : showShadow, (mask & 256) != 0 ? false : showArtwork);
        }

        public static final class ThemeCreator implements Parcelable.Creator<Theme> {
            @Override
            public Theme createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Java evaluates arguments left to right, so the reads follow the write order in
                // writeToParcel; any nonzero int reads back as true.
                return new Theme(in.readInt(), in.readInt() != 0, in.readString(), in.readString(), in.readInt(), in.readFloat(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean isAutoNotification() {
        return ((Boolean) SettingsStore.Companion.getInstance().getValueOr("key_enable_auto_notification", boolean.class, Boolean.TRUE)).booleanValue();
    }

    public final boolean isAutoPlay() {
        return ((Boolean) SettingsStore.Companion.getInstance().getValueOr("key_auto_play", boolean.class, Boolean.TRUE)).booleanValue();
    }

    public final void increaseDownloadCount(int amount) {
        // Read, add, write: with a stored count of 3 and an amount of 2 it stores 5; a negative
        // amount lowers the count, and a sum past Integer.MAX_VALUE wraps to negative as Java int
        // addition does.
        SettingsStore.Companion.getInstance().putValue("key_count_file_download", Integer.valueOf(getDownloadCount() + amount));
    }

    public final long getAlarmPauseMusic() {
        return ((Number) SettingsStore.Companion.getInstance().getValueOr("key_alarm_pause_music", long.class, 0L)).longValue();
    }

    public final int getDownloadCount() {
        return ((Number) SettingsStore.Companion.getInstance().getValueOr("key_count_file_download", int.class, 0)).intValue();
    }

    public final Song getRecentSong() {
        // Unlike the other getters, this one passes no fallback argument to the store.
        return (Song) SettingsStore.Companion.getInstance().getValue("key_recent_song_play", Song.class);
    }

    public final RepeatMode getRepeatMode() {
        // REPEAT_NONE is the fallback argument.
        return (RepeatMode) SettingsStore.Companion.getInstance().getValueOr("key_repeat_mode", RepeatMode.class, RepeatMode.REPEAT_NONE);
    }

    public final Theme getTheme() {
        SettingsStore store = SettingsStore.Companion.getInstance();
        Objects.requireNonNull(Theme.Companion);
        // Uses the same "KEY_THEME" key as setTheme; its case differs from the other keys, so the
        // two methods must change together.
        return (Theme) store.getValueOr("KEY_THEME", Theme.class, Theme.DEFAULT);
    }

    public final boolean isShuffleMode() {
        return ((Boolean) SettingsStore.Companion.getInstance().getValueOr("key_shuffle_mode", boolean.class, Boolean.FALSE)).booleanValue();
    }

    public final void setAlarmPauseMusic(long pauseTime) {
        SettingsStore.Companion.getInstance().putValue("key_alarm_pause_music", Long.valueOf(pauseTime));
    }

    public final void setAutoShowRate(boolean autoShowRate) {
        SettingsStore.Companion.getInstance().putValue("key_auto_show_rate", Boolean.valueOf(autoShowRate));
    }

    public final void setTheme(Theme theme) {
        // A null theme is rejected before anything is written.
        Intrinsics.checkNotNullParameter(theme, "theme");
        SettingsStore.Companion.getInstance().putValue("KEY_THEME", theme);
    }
}
