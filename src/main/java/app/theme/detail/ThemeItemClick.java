package app.theme.detail;

import android.view.View;

import app.settings.Theme;
import app.theme.detail.ThemeAdapter.ThemeViewHolder;

import j.Unit;
import j.s.b.Function1;
import j.s.b.Function2;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class ThemeItemClick extends Lambda implements Function1<View, Unit> {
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
    Intrinsics.d(view, "it");
    Function2<Integer, Theme, Unit> listener =
        viewHolder.getAdapter().itemClickListener;
    if (listener != null) {
      listener.invoke(position, item);
    }
    return Unit.INSTANCE;
  }
}
