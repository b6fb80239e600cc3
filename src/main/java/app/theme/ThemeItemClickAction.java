/*
 * Click action for a theme image row: sends the bind-time position and the Theme to the
 * ThemeAdapter's itemClickListener through the holder's adapter field.
 */
package app.theme;

import app.settings.PlayerSettings.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ThemeItemClickAction extends Lambda implements Function1 {
    public final ThemeAdapter.ThemeViewHolder holder;
    public final Theme theme;
    public final int position;

    public ThemeItemClickAction(ThemeAdapter.ThemeViewHolder themeViewHolder, Theme theme, int i2) {
        super(1);
        this.holder = themeViewHolder;
        this.theme = theme;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null view argument throws before any callback is touched.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The listener is looked up at tap time; a null listener makes the tap do nothing.
        Function2 function2 = this.holder.adapter.itemClickListener;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.theme);
        }
        return Unit.INSTANCE;
    }
}
