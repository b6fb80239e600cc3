/*
 * Download path without the confirmation prompt: invoke closes the loading dialog, starts
 * DownloadService with the Song converted to a one-element MediaInfoTransport list, runs the rate
 * flow with a callback that ignores its result, and shows a start-download toast. Unlike
 * StartDownloadFromDialogAction, it also dismisses a dialog and calls performRate.
 */
package app.player.reward;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.download.MediaInfoTransport;
import app.media.library.provider.Song;
import app.ads.ui.IgnoreBooleanCallback;
import app.rate.dialog.LoadingDialog;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Objects;

public final class StartDownloadAction extends Lambda implements Function0 {
    public final BaseSongFragment fragment;
    public final LoadingDialog dialog;
    public final Song mediaInfo;

    @Override
    public Object invoke() {
        dialog.dismiss();
        Context context = fragment.requireActivity();
        // mapToMediaTransport turns the Song into the parcelable form that
        // putParcelableArrayListExtra needs.
        ArrayList<MediaInfoTransport> mediaInfos = CollectionsKt.arrayListOf(new MediaInfoTransport[]{ViewUtils.mapToMediaTransport(mediaInfo)});
        Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            // The service gets action code 1 under "extra_action" and the list under
            // "extra_media_info"; StartDownloadFromDialogAction sends the same pair.
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        // requireActivity is called again here and throws IllegalStateException if the fragment
        // has been detached by now.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // performRate receives false and IgnoreBooleanCallback, so any boolean it reports back is
        // discarded.
        ViewUtils.performRate(requireActivity, false, IgnoreBooleanCallback.INSTANCE);
        Objects.requireNonNull(fragment);
        ToastUtils.Companion.showResToast(fragment.getContext(), R.string.toast_start_download, ToastDuration.SHORT);
        return Unit.INSTANCE;
    }

    public StartDownloadAction(BaseSongFragment fragment, LoadingDialog dialog, Song mediaInfo) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
        this.mediaInfo = mediaInfo;
    }
}
