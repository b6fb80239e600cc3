/*
 * Final step of the dialog download chain, passed as the completion of the rewarded ad: invoke
 * reaches the fragment and Song through parent.parent, starts DownloadService with that Song as a
 * one-element MediaInfoTransport list, and shows a start-download toast. It neither dismisses a
 * dialog nor calls performRate; the loading dialog was already closed by
 * ShowNotificationDialogAction.
 */
package app.player.reward;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.download.MediaInfoTransport;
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

public final class StartDownloadFromDialogAction extends Lambda implements Function0 {
    public final  ShowDownloadDialogAction parent;

    @Override
    public Object invoke() {
        // Both hops go through final fields, so the Song used is the one given when the prompt was
        // built.
        Context context = parent.parent.fragment.requireActivity();
        ArrayList<MediaInfoTransport> mediaInfos = CollectionsKt.arrayListOf(new MediaInfoTransport[]{ViewUtils.mapToMediaTransport(parent.parent.mediaInfo)});
        Intrinsics.checkNotNullParameter(mediaInfos, "mediaInfos");
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            // The extras match StartDownloadAction's, so both download paths send identical
            // intents.
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        Fragment fragment = parent.parent.fragment;
        Objects.requireNonNull(fragment);
        ToastUtils.Companion.showResToast(fragment.getContext(), R.string.toast_start_download, ToastDuration.SHORT);
        return Unit.INSTANCE;
    }

    public StartDownloadFromDialogAction(ShowDownloadDialogAction parent) {
        super(0);
        this.parent = parent;
    }
}
