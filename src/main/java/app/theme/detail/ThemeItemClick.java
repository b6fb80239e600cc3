/*
 * Click handler for a theme card. It keeps the holder, theme and position from bind time, and when
 * invoked passes the position and theme to the adapter's item click listener. It does nothing when
 * no listener is set.
 */
package app.theme.detail;

import android.view.View;

import app.settings.PlayerSettings.Theme;
import app.theme.detail.ThemeAdapter.ThemeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeItemClick extends Lambda<Unit> implements Function1<View, Unit> {
  public final ThemeViewHolder viewHolder;
  public final Theme item;
  public final int position;

  public ThemeItemClick(ThemeViewHolder viewHolder, Theme item, int position) {
    super(1);
    this.viewHolder = viewHolder;
    this.item = item;
    this.position = position;
  }

  @Override public Unit invoke(View view) {
    Intrinsics.checkNotNullParameter(view, "it");
    // The listener is read when the click happens, so a listener set after binding still receives
    // the click.
    Function2<Integer, Theme, Unit> listener =
        viewHolder.getAdapter().itemClickListener;
    if (listener != null) {
      listener.invoke(position, item);
    }
    return Unit.INSTANCE;
  }
}
