/*
 * Singleton holder around the FileDownloader engine that builds download tasks and starts them.
 * `initBuilder` sets up one task that writes a named `.mp3` file into the configured music folder
 * with a shared listener. `stopListener` then starts every task queued under that listener in
 * parallel.
 */
package app.download2;

import app.ui.StorageConfig;
import app.util.ViewUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class DownloadTaskManager {

    /**
     * Empty holder whose constructors take no action; it carries no state.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created eagerly at class load, and `getInstance` returns this same object; because the field
     * is public and not final, it can be replaced.
     */
    public static DownloadTaskManager instance = new DownloadTaskManager();

    /**
     * Despite being the tasks limit, this value is used only as the automatic retry count, so each
     * task is retried up to 3 times.
     */
    public final int maxTasks = 3;

    public final FileDownloader downloader;

    public final String audioExtension = ".mp3";


    public DownloadTaskManager() {
        // `getImpl` returns the library's process-wide downloader, so every instance of this class
        // shares one engine.
        downloader = FileDownloader.getImpl();
    }

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    // A task that downloads url to the music folder as name.mp3, reporting to listener.
    public final BaseDownloadTask initBuilder(String name, String url, FileDownloadListener listener) {
        // The target path is musicFolderPath, a separator, the sanitized name and ".mp3". Force
        // re-download means an existing file is fetched again. Progress callbacks come at most
        // every 1500 ms and at most 2000 times per task.
        return downloader.create(url)
                .setPath(StorageConfig.musicFolderPath + File.separator + ViewUtils.makeValidFileName(name) + audioExtension)
                .setForceReDownload(true)
                .setCallbackProgressMinInterval(1500)
                .setCallbackProgressTimes(2000)
                .setAutoRetryTimes(maxTasks)
                .setListener(listener);
    }


    // Hands the listener's tasks to the queue handler; if it does not take them, each task is started directly.
    public final void stopListener(FileDownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        FileDownloader fileDownloader = downloader;
        Objects.requireNonNull(fileDownloader);
        // The second argument is FileDownloader's isSerial flag; false runs the tasks bound to
        // this listener in parallel rather than one after another.
        fileDownloader.start(listener, false);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
