/*
 * Inflates CreatePlaylistDialogBinding under AppTheme and checks that each bound field is the very
 * view found by its id in the root. It also checks that root and getRoot() agree.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.dradatro.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreatePlaylistDialogBindingTest {
    @Test
    fun bindingInflatesItsLayoutAndBindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context))
        // assertSame compares identity, so a view that is only equal would fail.
        assertSame(binding.edtPlaylistName, binding.root.findViewById(R.id.edtPlaylistName))
        assertSame(binding.tvCreatePlayList, binding.root.findViewById(R.id.tvCreatePlayList))
        assertEquals(binding.root, binding.getRoot())
    }
}
