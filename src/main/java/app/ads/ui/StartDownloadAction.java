/*
 * Runs as the follow-up that DownloadActionWrapper passes to showRewarded. It raises the stored
 * download count by one and wraps the captured media info in a single-item list. It then starts
 * DownloadService with action code 1 and that list, and shows the start-download toast.
 */
package app.ads.ui;

import android.content.Context;
import android.content.Intent;

import app.settings.PlayerSettings;

import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class StartDownloadAction extends Lambda<Unit> implements Function0<Unit> {
    public StartDownloadAction(final DownloadActionWrapper wrapper) {
        super(0);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        PlayerSettings.INSTANCE.increaseDownloadCount(1);
        Context ctx = wrapper.captured.activity;
        // putParcelableArrayListExtra takes an ArrayList, so the single mapped item is wrapped
        // with arrayListOf.
        ArrayList mediaInfos = CollectionsKt.arrayListOf(ViewUtils.mapToMediaTransport(wrapper.captured.mediaInfo));
        if (ctx != null) {
            Intent intent=new Intent(ctx, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            ctx.startService(intent);
        }

        wrapper.captured.activity.showToast(R.string.toast_start_download);


        return Unit.INSTANCE;
    }

    public final DownloadActionWrapper wrapper;
}
