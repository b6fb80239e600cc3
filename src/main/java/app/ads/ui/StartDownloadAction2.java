/*
 * Starts the download after the rewarded ad step. It reaches the RewardDialogAction through its
 * parent ConfirmDownloadAction, maps that action's songs to transport objects, and starts
 * DownloadService with them. It then shows a toast and runs the optional onDismiss callback.
 * Unlike ConfirmedDownloadAction it catches nothing, so an exception here reaches whoever invoked
 * it.
 */
package app.ads.ui;

import android.content.Intent;

import app.media.library.provider.Song;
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

public final class StartDownloadAction2 extends Lambda implements Function0 {
    public final ConfirmDownloadAction parentAction;

    @Override
    public Object invoke() {
        Objects.requireNonNull(PlayerSettings.Companion);
        // The counter is bumped before the service starts, so it counts this batch even if a later
        // step throws.
        PlayerSettings.INSTANCE.increaseDownloadCount(1);
        // Activity, songs and onDismiss all come from the RewardDialogAction that created the
        // parent action.
        RewardDialogAction dialogAction = this.parentAction.confirmAction;
        BaseAdActivity activity = dialogAction.activity;
        List songs = dialogAction.mediaInfos;
        Iterable songIterable = songs;
        // The list is presized to the song list's size, because a List is a Collection.
        Collection mediaInfoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
        Iterator iterator = songIterable.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Song song = (Song) next;
            mediaInfoList.add(ViewUtils.mapToMediaTransport(song));
        }

        // The mapped collection is copied into an ArrayList because the Parcelable list extra
        // requires that type.
        ArrayList mediaInfos = new ArrayList(mediaInfoList);
        Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        if (activity != null) {
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            activity.startService(intent);
        }

        // This call is outside the null check above, so a null activity fails here.
        activity.showToast(R.string.toast_start_download);
        Function0 onDismiss = dialogAction.onDismiss;
        // onDismiss is optional; a null value simply skips the callback.
        if (onDismiss != null) {
            Unit result = (Unit) onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    public StartDownloadAction2(ConfirmDownloadAction parentAction) {
        super(0);
        this.parentAction = parentAction;
    }
}
