/*
 * Runs a search screen where typing in a text field loads debounced suggestions and submitting a
 * query asks the view model for results. Three LiveData streams drive the UI: suggestions fill a
 * card shown only while the field has focus, searchResult fills the result list behind a skeleton
 * placeholder or shows an error panel, and results toggles a progress overlay and error toast. All
 * listeners and observers are registered in initData, which must run before any state arrives.
 */
package com.dradatro.player.uimodule.uisuggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.mapToSong as asSongModel
import app.util.clearText
import app.util.gone
import app.util.hideKeyboard as hideSoftKeyboard
import app.util.isOnline as isNetworkConnected
import app.util.unfocus as loseFocus
import app.util.setOnClickNoDoubleClick as setOnSafeClick
import app.util.textChanges
import app.util.visible
import app.util.setVisible
import app.util.setVisible as visibleIf
import app.ads.AdConfig
import app.resource.ResourceState
import app.ui.binding.SearchPanelBinding
import app.songmenu.SongOptionsDialog
import app.ads.ui.BasePlayerHost
import app.ads.ui.BaseActivity.LoadingMode
import app.ads.ui.BaseAdActivity
import app.ui.extensions.ToastDuration
import app.ui.extensions.ToastUtils
import app.trending.TrendingSongActions
import app.search.SearchSongAction
import app.search.ui.SearchResultAdapter
import app.search.ui.SearchSuggestionAdapter
import com.ethanhua.skeleton.Skeleton
import com.dradatro.player.R
import com.dradatro.player.uimodule.BasePlayerViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BasePlayerHost<SearchPanelBinding>() {
    /**
     * Koin resolves this view model lazily, on first access through searchViewModel.
     */
    private val viewModelLazy by viewModel<SearchViewModel>()

    private val searchAdapterLazy by lazy { SearchResultAdapter() }
    private val suggestionAdapterLazy by lazy { SearchSuggestionAdapter() }

    val searchAdapter get() = searchAdapterLazy
    val suggestionAdapter get() = suggestionAdapterLazy
    val searchViewModel get() = viewModelLazy

    /**
     * The host base class gets the search view model as its player view model, so player state and
     * search state share one instance.
     */
    override fun getViewModel(): BasePlayerViewModel = searchViewModel
    override fun getContainer(): FrameLayout = mViewBinding.framePlayer

    override fun onAdsTurnedOff() {
        mViewBinding.nativeAd.gone()
        mViewBinding.spaceAds.gone()
    }

    override fun initData() {
        super.initData()
        AdConfig.INSTANCE.fetchRemoteConfig(null)
        BaseAdActivity.showNativeAd(this, this, mViewBinding.nativeAd, mViewBinding.spaceAds, null, 8, null)
        mViewBinding.ivBack.setOnSafeClick {
            finish()
        }
        mViewBinding.ivClear.setOnSafeClick {
            mViewBinding.edtSearch.clearText()
        }
        // The skeleton is bound before rcvSearch gets its adapter and is shown at once, so
        // placeholder rows appear until the first success or error; each later loading state shows
        // it again.
        val skeletonSearch = Skeleton.bind(mViewBinding.rcvSearch)
            .adapter(searchAdapter)
            .load(R.layout.item_skeleton_search)
            .show()
        mViewBinding.edtSearch.run {
            // The keyboard is forced open only if the field actually took focus.
            if (requestFocus()) {
                (this@SearchActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_FORCED)
            }
        }
        mViewBinding.rcvSearch.run {
            layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            adapter = searchAdapter
        }
        mViewBinding.rcvSuggestion.run {
            layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            adapter = suggestionAdapter
        }
        suggestionAdapter.apply {
            // Tapping this part of a suggestion only fills the field and moves the cursor to the
            // end; the field keeps focus, so the debounced text change loads suggestions for the
            // new text.
            onItemClick = { _, item ->
                mViewBinding.edtSearch.run {
                    setText(item.title)
                    mViewBinding.edtSearch.text?.length?.let { length ->
                        setSelection(length)
                    }
                }
            }
            // Unlike onItemClick, this fills the field, hides the keyboard, drops focus and starts
            // a search right away.
            itemClickListener = { _, item ->
                mViewBinding.edtSearch.setText(item.title)
                this@SearchActivity.hideSoftKeyboard()
                mViewBinding.edtSearch.loseFocus()
                searchViewModel.search(item.title)
            }
        }
        // Shared by the IME action; it searches whatever text is present, including an empty
        // string.
        val search = {
            mViewBinding.edtSearch.run {
                (context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
                mViewBinding.edtSearch.loseFocus()
                val query = mViewBinding.edtSearch.text.toString()
                searchViewModel.search(query)
            }
        }
        mViewBinding.edtSearch.run {
            setOnEditorActionListener { _, actionId, _ ->
                if ((actionId and 0xFF) == EditorInfo.IME_ACTION_DONE) {
                    search()
                }
                true
            }
            // The suggestion card is visible exactly while the field is focused.
            setOnFocusChangeListener { _, hasFocus ->
                mViewBinding.cardSuggestion.visibleIf(hasFocus)
            }
            setOnBackPress {
                mViewBinding.edtSearch.loseFocus()
            }
            // Suggestions are requested only while the user is typing in the field
            textChanges().debounce(200L).onEach {
                // With a 200 ms debounce, typing "abc" quickly emits only "abc", once, 200 ms
                // after the last key; if focus was lost in that time, no suggestions are
                // requested.
                if (isFocused) {
                    searchViewModel.loadSuggestions(it.toString())
                }
            }.launchIn(lifecycleScope)
        }
        searchViewModel.suggestions.observe(this) {
            val data = it.data
            // Loading, error or null data leave the previous suggestions in place.
            if (it.status == ResourceState.STATE_SUCCESS && data != null) {
                suggestionAdapter.setItems(data)
            }
        }
        // Retry repeats the search with the field's current text.
        mViewBinding.tvRetry.setOnSafeClick {
            val query = mViewBinding.edtSearch.text.toString()
            searchViewModel.search(query)
        }
        searchViewModel.searchResult.observe(this) { state ->
            val items = state.data ?: arrayListOf()
            when (state.status) {
                ResourceState.STATE_LOADING -> {
                    // Clearing the list on loading means old results never stay visible under the
                    // skeleton.
                    searchAdapter.clearItems()
                    mViewBinding.lnError.gone()
                    skeletonSearch.show()
                }

                ResourceState.STATE_SUCCESS -> {
                    skeletonSearch.hide()
                    searchAdapter.removeLoading()
                    searchAdapter.setItems(items)
                    mViewBinding.lnError.setVisible(items.isEmpty())
                    if (items.isEmpty()) {
                        mViewBinding.lnError.visible()
                        // The message is chosen from connectivity at the time the empty result
                        // arrives: offline shows internet_disconnect, otherwise empty_progress.
                        when {
                            !this@SearchActivity.isNetworkConnected() -> mViewBinding.tvError.setText(R.string.internet_disconnect)
                            else -> mViewBinding.tvError.setText(R.string.empty_progress)
                        }
                    }
                }

                // On error only the skeleton is hidden; the list stays empty from the loading step
                // and the error panel stays hidden.
                ResourceState.STATE_ERROR -> {
                    skeletonSearch.hide()
                }
            }
        }
        // A row tap converts the item to a song and asks the host to play it.
        searchAdapter.itemClickListener = { _, item ->
            requestPlay(item.asSongModel())
        }
        // This callback goes through the storage permission check, which receives a
        // SearchSongAction for the item.
        searchAdapter.onItemClick = { item ->
            checkStoragePermission(SearchSongAction(this, item))
        }
        // The bind callback opens the options dialog tagged "FROM_SEARCH_ONLINE", with
        // TrendingSongActions as its listener.
        searchAdapter.itemBindListener = { _, _, item ->
            val fragment = SongOptionsDialog.newInstance(
                item.asSongModel(),
                "FROM_SEARCH_ONLINE"
            )
            fragment.run {
                listener = TrendingSongActions(this, this@SearchActivity)
                show(supportFragmentManager, "Option")
            }
        }
        // This stream only drives the progress overlay; errors also show a short toast with the
        // message, or "bug" when the message is null.
        searchViewModel.results.observe(this) {
            when (it.status) {
                ResourceState.STATE_LOADING -> {
                    this.showLoading(
                        LoadingMode.ONLY_PROGRESS
                    )
                }

                ResourceState.STATE_SUCCESS -> {
                    this.dismissLoading(
                        LoadingMode.ONLY_PROGRESS
                    )
                }

                ResourceState.STATE_ERROR -> {
                    this.dismissLoading(
                        LoadingMode.ONLY_PROGRESS
                    )
                    ToastUtils.Companion.showToast(
                        this, it.message ?: "bug", ToastDuration.SHORT
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * Inflates with the activity's own layoutInflater, not the inflater parameter.
     */
    override fun inflateBinding(inflater: LayoutInflater): SearchPanelBinding =
        SearchPanelBinding.inflate(layoutInflater)

    override fun getBackgroundView(): AppCompatImageView = mViewBinding.ivBackground
    override fun getOverlayView(): AppCompatImageView = mViewBinding.ivBackgroundForeground
    override fun getBannerContainer(): ViewGroup = mViewBinding.frameAds
}
