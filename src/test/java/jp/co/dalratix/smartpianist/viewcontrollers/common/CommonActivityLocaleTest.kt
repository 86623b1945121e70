/*
 * Sets the shared LOCALIZE_TYPE parameter to German, opens SongSelectActivity, and checks that the
 * first locale of its resources is German, then puts the parameter back.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.model.global.configtables.AppLocalizeType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A screen opened after a language is chosen as the app's language uses that language's resources.
 */
@RunWith(RobolectricTestRunner::class)
class CommonActivityLocaleTest {

    @Before
    fun noScreen() {
        // Clears the static activity reference that an earlier test may have left, so the new
        // screen starts without one.
        MMDrawerMenu.activity = null
    }

    @Test
    fun aScreenOpensInTheChosenAppLanguage() {
        // parameterStorage outlives the test, so the old value is kept here and restored in
        // finally, even when the assertion fails.
        val before = parameterStorage.getValue(Pid.LOCALIZE_TYPE)
        parameterStorage.updateValue(Pid.LOCALIZE_TYPE, AppLocalizeType.german.ordinal)
        try {
            val screen = Robolectric.buildActivity(SongSelectActivity::class.java).setup().get()
            // "de" is the ISO code for German; only locales[0] is checked.
            assertEquals("de", screen.resources.configuration.locales[0].language)
        } finally {
            parameterStorage.updateValue(Pid.LOCALIZE_TYPE, before)
        }
    }
}
