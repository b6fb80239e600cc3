/*
 * Lists the device's songs so each can be added to or removed from one playlist, whose id comes
 * from the fragment arguments. Songs load once on first resume, then the shared activity query
 * filters them. Both paths post to the offline view model's result, which refills the adapter,
 * while tapping an item runs the add-or-remove task on a background coroutine.
 */
package app.repository.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceData
import app.player.playlist.AddPlaylistAdapter
import app.player.reward.BaseFragment
import app.media.library.provider.Song
import app.ui.binding.RecyclerPanelBinding
import app.util.launchIo
import com.dradatro.player.uimodule.displayaddsongtoplaylist.AddSongToPlaylistViewModel
import com.dradatro.player.uimodule.displayaddsongtoplaylist.offline.OfflineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSongOfflineFragment : BaseFragment<RecyclerPanelBinding>() {

  /**
   * Activity-scoped and shared with the host. It is assigned in refresh, and reading it before
   * then throws UninitializedPropertyAccessException.
   */
  private lateinit var mActivityViewModel: AddSongToPlaylistViewModel
  private val offlineViewModel by viewModel<OfflineViewModel>()
  private val adapter by lazy {
    AddPlaylistAdapter()
  }

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): RecyclerPanelBinding {
    return RecyclerPanelBinding.inflate(layoutInflater, container, false)
  }

  override fun onShown() {
    // A missing argument gives -1. The tasks pass this id to the repository and the DAO as the
    // playlist.
    offlineViewModel.selectedIndex = arguments?.getInt(ARG_PLAYLIST_ID, -1) ?: -1
    offlineViewModel.result.observe(this, {
      adapter.setItems(it.data ?: ArrayList<Song>())
    })
    mActivityViewModel.query.observe(this, {
      // Queries arriving before LoadAllSongsTask sets loaded are applied once loading finishes, so an
      // empty song list is never filtered and posted.
      if (!offlineViewModel.loaded) {
        return@observe
      }

      applyQuery(it)
    })

    // The callback casts data to Song, so the adapter must only hold songs. The song's
    // multiSelected flag decides whether the task adds or deletes it.
    adapter.itemBindListener = { _, _, data ->
      launchIo {
        AddOrRemoveSongTask(offlineViewModel, data as Song)()
      }
      // the adapter's click listener reads the listener's result as Unit
      Unit
    }
  }

  override fun onDismissed() {
    binding.listItems.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.listItems.adapter = adapter
  }

  override fun refresh() {
    mActivityViewModel = ViewModelProvider(requireActivity()).get(AddSongToPlaylistViewModel::class.java)
  }

  override fun onFirstResume() {
    launchIo {
      LoadAllSongsTask(offlineViewModel)()
      // The observer ignores queries that arrive while loading, so the current one is applied here
      // once the songs are cached.
      mActivityViewModel.query.value?.let { applyQuery(it) }
    }
  }

  private fun applyQuery(it: String) {
    // Match the query against title or subtitle, ignoring case
    val items = if (it.isBlank()) {
      offlineViewModel.songs
    } else {
      ArrayList(offlineViewModel.songs.filter { song ->
        song.title.lowercase()
          .contains(it.lowercase()) || song.subtitle.lowercase()
          .contains(it.lowercase())
      })
    }

    // The posted result reaches the result observer, which refreshes the adapter.
    offlineViewModel.mutableResult.postValue(ResourceData.success(items))
  }

  override fun releaseViews() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    private const val ARG_PLAYLIST_ID = "ARG_PLAYLIST_ID"
  }
}
