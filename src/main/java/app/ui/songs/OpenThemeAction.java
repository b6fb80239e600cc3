package app.ui.songs;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenThemeAction extends Lambda implements Function0 {
    public final OpenThemeOwner owner;

    @Override
    public Object invoke() {
        Activity activity = owner.this$0;
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        return Unit.INSTANCE;
    }

    public OpenThemeAction(OpenThemeOwner owner) {
        super(0);
        this.owner = owner;
    }
}
