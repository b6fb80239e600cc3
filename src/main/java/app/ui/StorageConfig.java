/*
 * Builds two storage paths once, when the class is first loaded: a music folder under external
 * storage and an image cache folder under the application's own external pictures directory. The
 * music path comes from getDownloadFolder, which reads a folder name from the settings store and
 * creates and saves one on first use, so loading this class can write to the store. Both paths are
 * fixed in static fields, so a later change to the saved folder name is not seen until the process
 * restarts.
 */
package app.ui;

import android.os.Environment;

import app.media.library.provider.Song;
import app.settings.PlayerSettings;
import app.settings.SettingsStore;

import com.dradatro.player.SinoApplication;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Objects;

public final class StorageConfig {
    /**
     * External storage root, a separator, then the result of getDownloadFolder.
     */
    public static final String musicFolderPath;
    /**
     * The application's external pictures directory followed by a separator and a CacheImage
     * folder.
     */
    public static final String imageCachePath;

    static {
        StringBuilder sb = new StringBuilder();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Throws if the platform gives no external storage directory, which makes class loading
        // fail.
        Intrinsics.checkNotNull(externalStorageDirectory);
        sb.append(externalStorageDirectory.getAbsolutePath());
        sb.append(File.separator);
        sb.append(getDownloadFolder());
        musicFolderPath = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        // The application object's instance field must already be set here; otherwise this
        // dereference throws and the class cannot load.
        File externalFilesDir = SinoApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when storage is unavailable; StringBuilder then
        // appends the text "null", giving "null" plus a separator plus "CacheImage".
        imageCachePath = sb2.append(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null).append(File.separator).append("CacheImage").toString();
        CollectionsKt.arrayListOf(new Song[]{new Song("", "Leave The Door Open", "", "Bruno Mars", "", "https://images.unsplash.com/photo-1598387846148-47e82ee120cc?ixid=MnwxMjA3fDB8MHxzZWFyY2h8M3x8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Levitating (feat. DaBaby)", "", "Dua Lipa", "", "https://images.unsplash.com/photo-1588066077857-70494c21533c?ixid=MnwxMjA3fDB8MHxzZWFyY2h8NXx8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Peaches", "", "Justin Bieber,", "", "https://images.unsplash.com/photo-1513829596324-4bb2800c5efb?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NHx8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Save Your Tears (Remix)", "", "The Weeknd,", "", "https://images.unsplash.com/photo-1500462918059-b1a0cb512f1d?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxzZWFyY2h8N3x8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Kiss Me More", "", "Doja Cat,", "", "https://images.unsplash.com/photo-1564180442288-886acde3523b?ixid=MnwxMjA3fDB8MHxzZWFyY2h8Nnx8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Astronaut In The Ocean", "", "Masked Wolf", "", "https://images.unsplash.com/photo-1571974599782-87624638275e?ixid=MnwxMjA3fDB8MHxzZWFyY2h8OXx8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "RAPSTAR", "", "Polo G", "", "https://images.unsplash.com/photo-1591266235749-f7f25ce0676a?ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8bXVzaWMlMjBjb3ZlcnxlbnwwfHwwfHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "i n t e r l u d e", "", "J. Cole", "", "https://images.unsplash.com/photo-1615578731118-37d932b83555?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTB8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "WITHOUT YOU (Miley Cyrus Remix)", "", "The Kid LAROI,", "", "https://images.unsplash.com/photo-1598387181032-a3103a2db5b3?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTR8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "MONTERO (Call Me By Your Name)", "", "Lil Nas X", "", "https://images.unsplash.com/photo-1508186736123-44a5fcb36f9f?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTJ8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Miss The Rage", "", "Trippie Redd", "", "https://images.unsplash.com/photo-1474959783111-a0f551bdad25?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTV8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "my ex's best friend", "", "Machine Gun Kelly", "", "https://images.unsplash.com/photo-1536849249744-44e01e7a089d?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MjB8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Best Friend (feat. Doja Cat)", "", "Saweetie", "", "https://images.unsplash.com/photo-1598387846419-a2c870ad3ecd?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MjF8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Beautiful Mistakes", "", "Maroon 5", "", "https://images.unsplash.com/photo-1579191748614-4df6344b2ad7?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MjJ8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null), new Song("", "Faded", "", "Alan walker", "", "https://images.unsplash.com/photo-1471275287446-f463543ee84f?ixid=MnwxMjA3fDB8MHxzZWFyY2h8ODJ8fG11c2ljJTIwY292ZXJ8ZW58MHx8MHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null)});
    }

    public static final String getDownloadFolder() {
        StringBuilder sb = new StringBuilder();
        // For a saved name 42 the result is DIRECTORY_DOWNLOADS, a separator, the fixed folder
        // name and then 42 directly after it.
        sb.append(Environment.DIRECTORY_DOWNLOADS);
        sb.append(File.separator);
        sb.append("VTMusicPlayer");
        // These checks force PlayerSettings to be initialized before the store is read.
        Objects.requireNonNull(PlayerSettings.Companion);
        Objects.requireNonNull(PlayerSettings.INSTANCE);
        SettingsStore.Companion settingsStore = SettingsStore.Companion;
        String folderName = settingsStore.getInstance().getValue("key_folder_file", String.class);
        // A missing or blank folder name is replaced by the current time and saved
        if (folderName == null || StringsKt.isBlank(folderName)) {
            // Whitespace-only names also count as blank; the millisecond timestamp is saved so
            // later calls build the same path rather than a new one each time.
            folderName = String.valueOf(System.currentTimeMillis());
            settingsStore.getInstance().putValue("key_folder_file", folderName);
        }
        sb.append(folderName);
        return sb.toString();
    }
}
