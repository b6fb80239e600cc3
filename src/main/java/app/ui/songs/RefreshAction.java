package app.ui.songs;

import shared.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
