package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.spec.SpecMakerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Model select while nothing is connected: the spec the model select screen makes and stores for the
 * chosen model gives the hamburger menu that model's screens.
 */
@RunWith(RobolectricTestRunner::class)
class ModelSelectTest {

    @Test
    fun theChosenModelsScreensAppearInTheMenu() {
        val store = DependencySetup.shared.appStateStore
        assertFalse(HumbergerMenu.hasStyleMenu())

        // as ModelSelectTableFragment.didSelectRow does for csp_295
        val spec = SpecMakerImpl().createSpec(InstrumentType.csp_295, IdentityReplyVersion.unknown, SPCModeVersion.MAX)
        store.update {
            it.connectionState.instrumentType = InstrumentType.csp_295
            it.spec = spec
            it
        }.blockingAwait()

        assertEquals(listOf(HumbergerMenu.voice, HumbergerMenu.style, HumbergerMenu.song),
            HumbergerMenu.availableMenus(store.current().spec))
        assertTrue(HumbergerMenu.hasStyleMenu())
    }
}
