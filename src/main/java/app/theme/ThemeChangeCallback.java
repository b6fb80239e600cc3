/*
 * A callback taking an int and an Intent: whatever their values, it refreshes the theme of the
 * held object's themeActivity and then asks that activity's view model to reload the theme.
 */
package app.theme;

import android.content.Intent;

import com.dradatro.player.uimodule.uitheme.ThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeChangeCallback extends Lambda implements Function2 {
    public final ThemeActivity.g activity;

    public ThemeChangeCallback(ThemeActivity.g gVar) {
        super(2);
        this.activity = gVar;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        Intent intent = (Intent) obj2;
        this.activity.themeActivity.refreshTheme();
        this.activity.themeActivity.getViewModel().loadTheme();
        return Unit.INSTANCE;
    }
}
