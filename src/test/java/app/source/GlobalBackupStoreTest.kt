/*
 * Checks that settings written through GlobalBackupStore survive into a new store built over the
 * same SharedPreferences, and how the last connection is recorded. Each test writes through the
 * store's Completable setters and waits with blockingAwait before reading getSettings. The first
 * test reads from a fresh store, so the values must come from the preferences and not from the
 * writing store's memory.
 */
package app.source

import android.content.Context
import app.demo4.SleepTimer
import app.model3.InstrumentType
import app.settings7.RepeatMode
import app.state.ChordQuality
import app.state.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlobalBackupStoreTest {
    /**
     * Robolectric's application supplies a real SharedPreferences file, and every store in a test
     * shares it, so whatever one store writes the next one reads.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("SmartPianistPrefs", Context.MODE_PRIVATE)

    @Test
    fun theSettingsWrittenAreReadBackOnTheNextLaunchAndTheMigratedInstrumentIsTheCsp170() {
        // This integer instrument entry is seeded before the store is built, and the test expects
        // it to read back as Csp170.
        preferences.edit().putInt("lastConnectedInstType", 1).apply()
        val store = GlobalBackupStore(preferences)
        // The setters are chained with andThen so each write starts after the previous one
        // completes, and blockingAwait holds the test until all five are done.
        store.setPlayMode(RepeatMode.All)
            .andThen(store.setDisplayMode(SleepTimer.Min5))
            .andThen(store.setTuning(Language.Japanese))
            .andThen(store.setFavorites(setOf(ChordQuality.Major)))
            .andThen(store.setMappings(mapOf("DemoAudio-1" to true)))
            .blockingAwait()

        val settings = GlobalBackupStore(preferences).getSettings()
        assertEquals(InstrumentType.Csp170, settings.lastConnectedInstrument)
        assertEquals(RepeatMode.All, settings.demoRepeatMode)
        assertEquals(SleepTimer.Min5, settings.demoAutoStart)
        assertEquals(Language.Japanese, settings.language)
        assertEquals(setOf(ChordQuality.Major), settings.chordSimplifierChordTypes)
        assertEquals(mapOf("DemoAudio-1" to true), settings.audioDemoFavoriteDictionary)
        // optOut is never set, so it reads back as null.
        assertNull(settings.optOut)
    }

    @Test
    fun theLastConnectionIsKeptByItsDeviceIdOverBleAndByItsNameOverTheNetwork() {
        val store = GlobalBackupStore(preferences)
        // setPassword records a device id and marks the connection as BLE; setName then records a
        // name and clears the BLE flag.
        store.setPassword("uuid-1").blockingAwait()
        assertEquals(true to "uuid-1", store.getSettings().let { it.lastConnectedTypeIsBLE to it.lastConnectedDeviceID })
        store.setName("Piano").blockingAwait()
        assertEquals(false to "Piano", store.getSettings().let { it.lastConnectedTypeIsBLE to it.lastConnectedName })
    }
}
