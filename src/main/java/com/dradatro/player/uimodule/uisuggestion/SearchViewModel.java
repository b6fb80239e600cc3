/*
 * Holds search state for a screen. search starts a coroutine through ViewUtils.launchIo that posts
 * a loading state and then the results of SearchClient.searchVideos to searchResult, while
 * loadSuggestions hands the query to a SearchSuggestionRequest built with this view model. The
 * region config and search client are created lazily through the shared provider singletons.
 * results exposes mutableResults to observers as read-only LiveData.
 */
package com.dradatro.player.uimodule.uisuggestion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.media.library.provider.Song;
import app.media.service.MusicServiceConnection;
import app.youtube.search.SearchClient;
import app.youtube.search.SearchResults;
import app.resource.ResourceData;
import app.suggest.item.SuggestionItem;
import app.livedata.SingleLiveEvent;
import app.search.SearchDatabaseAccess;
import app.search.SearchSuggestionRequest;
import app.util.ViewUtils;
import app.youtube.config.RegionConfig;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends BasePlayerViewModel {
    public final Lazy<RegionConfig> dataSource = LazyKt.lazy(SearchDataSourceProvider.INSTANCE);
    public final void search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        @DebugMetadata(c = "com.dradatro.player.uimodule.uisuggestion.SearchViewModel$applySuggestionToSearch$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
        final class ApplySuggestionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ApplySuggestionCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ApplySuggestionCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                Continuation continuation = (Continuation) completion;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                ApplySuggestionCoroutine coroutine = new ApplySuggestionCoroutine(continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if resumed with a failed result, before any state is posted.
                kotlin.ResultKt.throwOnFailure(result);
                SingleLiveEvent<ResourceData<SearchResults>> searchResult = SearchViewModel.this.searchResult;
                ResourceData.Companion resourceCompanion = ResourceData.Companion;
                // postValue rather than setValue because this body runs off the main thread; the
                // loading state carries no data.
                searchResult.postValue(ResourceData.Companion.loading(resourceCompanion, null, 1));
                // The first call creates the SearchClient through the lazy; the search itself runs
                // on this worker, not the main thread.
                SearchResults results = ((SearchClient) SearchViewModel.this.repository12.getValue()).searchVideos(query);
                SearchViewModel.this.searchResult.postValue(resourceCompanion.success(results));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.launchIo(new ApplySuggestionCoroutine(null));
    }
    // Posts the suggestions for query to suggestions, off the main thread.
    public final void loadSuggestions(String query) {
        ViewUtils.launchIo((scope, continuation) -> {
            new SearchSuggestionRequest(this, query).run();
            return Unit.INSTANCE;
        });
    }

    public final Lazy<SearchClient> repository12 = LazyKt.lazy(SearchRepositoryProvider.INSTANCE);
    public final SingleLiveEvent<ResourceData<List<SuggestionItem>>> suggestions = new SingleLiveEvent<>();
    public final SingleLiveEvent<ResourceData<SearchResults>> searchResult = new SingleLiveEvent<>();
    public final MutableLiveData<ResourceData<Song>> mutableResults = new MutableLiveData<>();
    /**
     * The same object as mutableResults, typed as LiveData so observers cannot post through this
     * reference.
     */
    public final LiveData<ResourceData<Song>> results = mutableResults;

    /**
     * Java runs the base constructor before these null checks, so a null argument reaches
     * BasePlayerViewModel before the throw.
     */
    public SearchViewModel(SearchDatabaseAccess mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection, "mMusicServiceConnection");
    }
}
