/*
 * Starts downloading a batch of songs once the loading dialog has done its job. It closes the
 * dialog, maps each Song to its transport form, and hands the list to DownloadService. It then
 * bumps the download counter, shows a toast, runs the optional finish callback and asks for a
 * rating. An IllegalArgumentException anywhere in the sequence is logged and swallowed, so every
 * step after the throwing one is skipped.
 */
package app.ads.ui;

import android.content.Intent;
import android.util.Log;

import app.media.library.provider.Song;
import app.rate.dialog.LoadingDialog;
import app.settings.PlayerSettings;

import com.dradatro.player.R;
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ConfirmedDownloadAction extends Lambda implements Function0 {
    public final BaseAdActivity activity;
    public final LoadingDialog dialog;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onFinished;

    @Override
    public Object invoke() {
        try {
            // The loading dialog is dismissed before any other step, so it closes even when
            // starting the download later fails.
            this.dialog.dismiss();
            BaseAdActivity activity = this.activity;
            List songs = this.mediaInfos;
            Iterable songIterable = songs;
            // The list's initial capacity is the size of the song list; the 10 applies only to an
            // Iterable that is not a Collection.
            Collection mediaInfoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
            Iterator iterator = songIterable.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Song song = (Song) next;
                mediaInfoList.add(ViewUtils.mapToMediaTransport(song));
            }

            // putParcelableArrayListExtra takes an ArrayList, so the mapped collection is copied
            // into one.
            ArrayList mediaInfos = new ArrayList(mediaInfoList);
            Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
            if (activity != null) {
                Intent intent = new Intent(activity, DownloadService.class);
                // The service receives the action code and the mapped list as extras under these
                // two keys.
                intent.putExtra("extra_action", 1);
                intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
                activity.startService(intent);
            }

            Objects.requireNonNull(PlayerSettings.Companion);
            // The counter grows by one per batch, not per song: five songs still add 1.
            PlayerSettings.INSTANCE.increaseDownloadCount(1);

            this.activity.showToast(R.string.toast_start_download);
            Function0 onFinished = this.onFinished;
            // onFinished may be null; when it is, the caller gets no completion signal.
            if (onFinished != null) {
                Unit result = (Unit) onFinished.invoke();
            }

            ViewUtils.performRate(this.activity, false, IgnoreBooleanCallback.INSTANCE);
        } catch (IllegalArgumentException e) {
            Log.w("ConfirmedDownloadAction", "Download could not be started", e);
            e.getMessage();
            StackTraceElement caller = new Throwable().getStackTrace()[1];
        }

        return Unit.INSTANCE;
    }

    public ConfirmedDownloadAction(BaseAdActivity activity, LoadingDialog dialog, List<Song> mediaInfos, Function0<Unit> onFinished) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
        this.mediaInfos = mediaInfos;
        this.onFinished = onFinished;
    }
}
