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
import androidx.viewbinding.ViewBinding
import app.common.ext.view.asSongModel
import app.common.ext.view.clearText
import app.common.ext.view.gone
import app.common.ext.view.hideSoftKeyboard
import app.common.ext.view.isNetworkConnected
import app.common.ext.view.loseFocus
import app.common.ext.view.setOnSafeClick
import app.common.ext.view.textChanges
import app.common.ext.view.visible
import app.common.ext.view.visibleIf
import app.ads.AdConfig
import app.resource.ResourceState
import app.main.player.databinding.ActivitySearchBinding
import app.songmenu.SongOptionsDialog
import app.ads.ui.BasePlayerHost
import app.main.player.ui.base.activity.LoadingDialog.LoadingMode
import app.search.SearchResultListener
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

class SearchActivity : BasePlayerHost<ActivitySearchBinding>() {
    private val viewModelLazy by viewModel<SearchViewModel>()

    private val searchAdapterLazy by lazy { SearchResultAdapter() }
    private val suggestionAdapterLazy by lazy { SearchSuggestionAdapter() }

    val searchAdapter get() = searchAdapterLazy
    val suggestionAdapter get() = suggestionAdapterLazy
    val searchViewModel get() = viewModelLazy

    override val viewModel: BasePlayerViewModel
        get() = searchViewModel
    override val container: FrameLayout
        get() = mViewBinding.framePlayer

    override fun onAdsTurnedOff() {
        mViewBinding.nativeAd.gone()
        mViewBinding.spaceAds.gone()
    }

    override fun initView() {
        super.initView()
        AdConfig.fetchRemoteConfig()
        showNativeAd(this, mViewBinding.nativeAd, mViewBinding.spaceAds)
        mViewBinding.ivBack.setOnSafeClick {
            finish()
        }
        mViewBinding.ivClear.setOnSafeClick {
            mViewBinding.edtSearch.clearText()
        }
        val skeletonSearch = Skeleton.bind(mViewBinding.rcvSearch)
            .adapter(searchAdapter)
            .load(R.layout.item_skeleton_search)
            .show()
        mViewBinding.edtSearch.run {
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
            onItemClick = { _, item ->
                mViewBinding.edtSearch.run {
                    setText(item.title)
                    mViewBinding.edtSearch.text?.length?.let { length ->
                        setSelection(length)
                    }
                }
            }
            itemClickListener = { _, item ->
                mViewBinding.edtSearch.setText(item.title)
                this@SearchActivity.hideSoftKeyboard()
                mViewBinding.edtSearch.loseFocus()
                searchViewModel.search(item.title)
            }
        }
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
            setOnFocusChangeListener { _, hasFocus ->
                mViewBinding.cardSuggestion.visibleIf(hasFocus)
            }
            setOnBackPress {
                mViewBinding.edtSearch.loseFocus()
            }
            // Suggestions are requested only while the user is typing in the field
            textChanges().debounce(200L).onEach {
                if (isFocused) {
                    searchViewModel.loadSuggestions(it.toString())
                }
            }.launchIn(lifecycleScope)
        }
        searchViewModel.suggestions.observe(this) {
            val data = it.data
            if (it.status == ResourceState.STATE_SUCCESS && data != null) {
                suggestionAdapter.setItems(data)
            }
        }
        mViewBinding.tvRetry.setOnSafeClick {
            val query = mViewBinding.edtSearch.text.toString()
            searchViewModel.search(query)
        }
        searchViewModel.searchResults.observe(this) { state ->
            val items = state.data ?: arrayListOf()
            when (state.status) {
                ResourceState.STATE_LOADING -> {
                    searchAdapter.clearItems()
                    skeletonSearch.show()
                }

                ResourceState.STATE_SUCCESS -> {
                    skeletonSearch.hide()
                    searchAdapter.removeLoading()
                    searchAdapter.setItems(items)
                    if (items.isEmpty()) {
                        mViewBinding.lnError.visible()
                        when {
                            !this@SearchActivity.isNetworkConnected() -> mViewBinding.tvError.setText(R.string.internet_disconnect)
                            else -> mViewBinding.tvError.setText(R.string.empty_progress)
                        }
                    }
                }

                ResourceState.STATE_ERROR -> {
                    skeletonSearch.hide()
                }
            }
        }
        searchAdapter.itemClickListener = { _, item ->
            requestPlay(item.asSongModel())
        }
        searchAdapter.onItemClick = { item ->
            checkStoragePermission(SearchSongAction(this, item))
        }
        searchAdapter.itemBindListener = { _, _, item ->
            val fragment = SongOptionsDialog.newInstance(
                item.asSongModel(),
                "FROM_SEARCH_ONLINE"
            )
            fragment.run {
                listener = SearchResultListener(this, this@SearchActivity)
                show(supportFragmentManager, "Option")
            }
        }
        searchViewModel.state.observe(this) {
            when (it.status) {
                ResourceState.STATE_LOADING -> {
                    this.showLoading(
                        mode = LoadingMode.ONLY_PROGRESS
                    )
                }

                ResourceState.STATE_SUCCESS -> {
                    this.dismissLoading(
                        mode = LoadingMode.ONLY_PROGRESS
                    )
                }

                ResourceState.STATE_ERROR -> {
                    this.dismissLoading(
                        mode = LoadingMode.ONLY_PROGRESS
                    )
                    this.showToast(
                        message = it.message ?: "bug"
                    )
                }
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_search

    override fun inflateViewBinding(inflater: LayoutInflater): ViewBinding =
        ActivitySearchBinding.inflate(layoutInflater)

    override val backgroundView: AppCompatImageView
        get() = mViewBinding.ivBackground
    override val overlayView: AppCompatImageView
        get() = mViewBinding.ivBackgroundForeground
    override val bannerContainer: ViewGroup
        get() = mViewBinding.frameAds
}
