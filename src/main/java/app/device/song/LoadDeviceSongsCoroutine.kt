package app.device.song

import app.resource.ResourceData
import com.dradatro.player.uimodule.displaydevicelist.DeviceViewModel

class LoadDeviceSongsCoroutine(private val viewModel : DeviceViewModel) {
    suspend fun load() {
        viewModel.mutableResults.postValue(ResourceData.loading())
        val tmpSongs = viewModel.repository2.getAllSongInDevice()
        viewModel.songs.clear()
        viewModel.songs.addAll(tmpSongs)
        viewModel.mutableResults.postValue(ResourceData.success(viewModel.songs))
    }
}
