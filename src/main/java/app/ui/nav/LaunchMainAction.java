/*
 * Callback that restarts the app at the main screen, starting from the given activity.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.player.uimodule.uimain.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMainAction extends Lambda implements Function0 {
    public final Activity owner;

    @Override
    public Object invoke() {
        Activity activity = owner;
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the existing task, so the main
        // screen is left alone and Back does not return to the owner.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public LaunchMainAction(Activity owner) {
        super(0);
        this.owner = owner;
    }
}
