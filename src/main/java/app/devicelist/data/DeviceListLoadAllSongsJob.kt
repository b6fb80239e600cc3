package app.devicelist.data

import app.resource.ResourceData
import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel

class DeviceListLoadAllSongsJob(private val deviceListInsideViewModel: DeviceListInsideViewModel) {

    suspend fun run() {
        val data = deviceListInsideViewModel.repository.getAllSongInDevice()
        deviceListInsideViewModel.items.clear()
        deviceListInsideViewModel.items.addAll(data)
        deviceListInsideViewModel.itemsData.postValue(ResourceData.success(deviceListInsideViewModel.items))
        deviceListInsideViewModel.isLoading = true
    }
}
