/*
 * A callback taking an int and an Intent: for any values, it refreshes the theme of the held
 * object's settingActivity and then has that activity's view model reload the theme.
 */
package app.theme;

import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeSettingChangeCallback extends Lambda implements Function2 {
    public final ThemeActivity.h activity;

    public ThemeSettingChangeCallback(ThemeActivity.h hVar) {
        super(2);
        this.activity = hVar;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        this.activity.settingActivity.refreshTheme();
        this.activity.settingActivity.getViewModel().loadTheme();
        return Unit.INSTANCE;
    }
}
