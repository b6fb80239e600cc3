/*
 * Builds a plain-text send intent whose text is the Play Store details link for the running
 * package, then opens it through the system chooser titled by share_app_title. The activity given
 * at construction is used on each invoke.
 */
package app.ui.songs;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Drawer "share" row: offers the app's store link through the system share chooser.
 */
public final class ShareAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity owner;

    @Override
    public Unit invoke() {
        Activity activity = owner;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_title)));
        return Unit.INSTANCE;
    }

    public ShareAction(Activity owner) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.owner = owner;
    }
}
