/*
 * Callback that opens the theme screen from the given activity with a plain intent, so the screen
 * opens on top of the owner in the same task.
 */
package app.ui.songs;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenThemeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity owner;

    @Override
    public Unit invoke() {
        Activity activity = owner;
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        return Unit.INSTANCE;
    }

    public OpenThemeAction(Activity owner) {
        super(0);
        this.owner = owner;
    }
}
