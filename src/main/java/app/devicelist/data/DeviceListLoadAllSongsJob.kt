/*
 * Loads the device song list on an IO coroutine. It flags the view model as loading, replaces its
 * items with the repository result, posts them as success, then clears the flag.
 */
package app.devicelist.data

import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel

class DeviceListLoadAllSongsJob(private val deviceListInsideViewModel: DeviceListInsideViewModel) {

    suspend fun run() {
        deviceListInsideViewModel.isLoading = true
        val data = deviceListInsideViewModel.repository6.getAllSongInDevice()
        deviceListInsideViewModel.items.clear()
        deviceListInsideViewModel.items.addAll(data)
        // postValue is used because run executes off the main thread.
        deviceListInsideViewModel.itemsData.postValue(ResourceData.success(deviceListInsideViewModel.items))
        deviceListInsideViewModel.isLoading = false
    }
}

fun DeviceListInsideViewModel.loadAllSongs() = launchIo { DeviceListLoadAllSongsJob(this@loadAllSongs).run() }
