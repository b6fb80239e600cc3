/*
 * Pairs an activity with one search result; invoking it maps the result to a song through
 * ViewUtils.mapToSong, passes that song to the activity's showDownloadDialog, then returns Unit.
 */
package app.search;

import app.ads.ui.BaseAdActivity;
import app.util.ViewUtils;
import app.youtube.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Run once storage permission is granted: offers the download of a search result.
public final class SearchSongAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseAdActivity<?> activity;
    public final SearchItem item;

    public SearchSongAction(BaseAdActivity<?> activity, SearchItem item) {
        // The Lambda arity of 0 matches the no-argument invoke.
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        activity.showDownloadDialog(ViewUtils.mapToSong(item));
        return Unit.INSTANCE;
    }
}
