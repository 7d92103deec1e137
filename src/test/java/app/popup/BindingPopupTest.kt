/*
 * Shows a BindingPopup with a test layout on a set-up FragmentActivity. It then checks that the
 * action receives both the popup itself and a binding over the popup's own view.
 */
package app.popup

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BindingPopupTest {

    @Test
    fun showsItsLayoutAndHandsTheBindingToTheAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var bound: AhzyDialogTestConfigBinding? = null
        val popup = BindingPopup<AhzyDialogTestConfigBinding>()
        popup.layoutId = R.layout.ahzy_dialog_test_config
        popup.setAction { binding, p ->
            assertSame(popup, p)
            bound = binding
        }
        popup.show(activity)
        // The dialog is expected to be showing and bound only after the main looper runs its
        // queued work, so the looper is idled before the assertions.
        ShadowLooper.idleMainLooper()

        assertTrue(popup.dialog!!.isShowing)
        // The binding given to the action must wrap the same root view that the popup exposes as
        // view.
        assertSame(popup.view, bound!!.root)
    }
}
