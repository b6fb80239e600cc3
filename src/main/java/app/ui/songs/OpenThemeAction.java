package app.ui.songs;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import j.Unit;
import j.s.b.Function0;
import j.s.c.Lambda;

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
