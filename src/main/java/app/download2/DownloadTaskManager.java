package app.download2;

import b.h.a.a0;
import b.h.a.h_2;
import b.h.a.i_2;
import b.h.a.p;

import j.s.c.f_2;
import j.s.c.j_2;

import java.util.List;
import java.util.Objects;

public final class DownloadTaskManager {

    public static final Companion Companion = new Companion(null);

    public static DownloadTaskManager instance = new DownloadTaskManager();

    public final int maxTasks = 3;

    public final p downloader;

    public final String audioExtension = ".mp3";


    public DownloadTaskManager() {
        Object companion = p.c;
        downloader = p.a.a;
    }


    // Hands the listener's tasks to the queue handler; if it does not take them, each task is started directly.
    public final void stopListener(i_2 listener) {
        j_2.d(listener, "listener");

        p fileDownloader = downloader;
        Objects.requireNonNull(fileDownloader);
        a0 taskQueue = (a0) fileDownloader.c();
        Objects.requireNonNull(taskQueue);
        int independentId = listener.hashCode();
        List<b.h.a.a.b_2> runSerialTaskList = h_2.b_2.a.c(independentId, listener);
        boolean handled = taskQueue.a(independentId, runSerialTaskList, listener, false);
        if (handled) {
            return;
        }

        for (b.h.a.a.b_2 task : runSerialTaskList) {
            task.i();
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(f_2 marker) {
        }
    }
}
