package app.splash;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dradatro.player.uimodule.uigrantpermission.GrantPermissionActivity;
import com.dradatro.player.uimodule.uimain.MainActivity;
import com.dradatro.player.uimodule.uisplash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the splash is done: with every storage permission of the splash granted it opens the
 * main screen, otherwise the grant-permission screen. The splash then finishes itself.
 */
public final class PermissionCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public PermissionCheckAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        boolean granted = true;
        for (String permission : activity.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        Intent intent = new Intent(activity, granted ? MainActivity.class : GrantPermissionActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
