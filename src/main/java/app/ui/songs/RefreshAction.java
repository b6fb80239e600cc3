package app.ui.songs;

import shared.util.ViewUtils;

import j.Unit;
import j.s.b.Function0;
import j.s.c.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final RefreshOwner owner;

    @Override
    public Object invoke() {
        ViewUtils.setupRefreshLayout(owner.this$0, true, null, 2);
        return Unit.INSTANCE;
    }

    public RefreshAction(RefreshOwner owner) {
        super(0);
        this.owner = owner;
    }
}
