/*
 * Checks that Glide's registry, built for the test application, gives an AlbumArtLoader for a
 * ProgressCallback model, and that its fetcher streams an image file lying in the same folder as
 * the song path. The fetch helper finds that loader and builds 48x48 load data. It runs the
 * fetcher through a callback that reads the stream into bytes, then calls cleanup. The bytes are
 * read only if the callback runs before loadData returns.
 */
package app.media.art

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class AlbumArtLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun fetch(path: String): ByteArray? {
        // first throws if no registered loader for this model is an AlbumArtLoader, so a missing
        // registration fails the test here.
        val loader = Glide.get(app).registry.getModelLoaders(ProgressCallback(path)).first { it is AlbumArtLoader } as AlbumArtLoader
        val fetcher = loader.buildLoadData(ProgressCallback(path), 48, 48, Options())!!.fetcher
        var bytes: ByteArray? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { bytes = data?.readBytes() }
            // Rethrowing makes a failed load fail the test, rather than leaving bytes null like a
            // song without art.
            override fun onLoadFailed(e: Exception) = throw e
        })
        fetcher.cleanup()
        return bytes
    }

    @Test
    fun coverBesideALocalFileReachesTheRegisteredLoader() {
        val folder = File(app.filesDir, "album").apply { mkdirs() }
        File(folder, "song.mp3").writeBytes(ByteArray(16))
        File(folder, "folder.jpg").writeBytes(byteArrayOf(1, 2, 3))
        assertArrayEquals(byteArrayOf(1, 2, 3), fetch(File(folder, "song.mp3").path))

        // With both folder.jpg and cover.jpg beside the song, the fetched bytes are cover.jpg's
        // (9), not folder.jpg's (1, 2, 3).
        File(folder, "cover.jpg").writeBytes(byteArrayOf(9))
        assertArrayEquals(byteArrayOf(9), fetch(File(folder, "song.mp3").path))
    }

    @Test
    fun fileWithoutArtGivesNoData() {
        val folder = File(app.filesDir, "bare").apply { mkdirs() }
        File(folder, "song.mp3").writeBytes(ByteArray(16))
        // Either a null stream or no callback at all leaves bytes null.
        assertNull(fetch(File(folder, "song.mp3").path))
    }
}
