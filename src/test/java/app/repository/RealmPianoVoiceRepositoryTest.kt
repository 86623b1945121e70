/*
 * Checks RealmPianoVoiceRepository against a fresh Realm database holding one piano voice row with
 * id 3. Reading that row must parse its key tune text into a map of key to offset, give 128 key
 * volumes, and carry the reverb depth and flag through. An update that replaces the key tune must
 * be what the next read returns.
 */
package app.repository

import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A piano voice's kept settings: read from its realm row and written back after a change. */
@RunWith(RobolectricTestRunner::class)
class RealmPianoVoiceRepositoryTest {
    private val provider = FramedTextButtonState()
    private val repository = RealmPianoVoiceRepository(provider)

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        val config = RealmConfiguration.Builder().name("piano-voice-test.realm").build()
        Realm.deleteRealm(config)
        provider.release(config)
        provider.openSession().use { store ->
            store.addChangeListener {
                // The key tune text holds entries separated by ";", each written as key,value, so
                // it reads as {60: 0.5, 61: -1.0}.
                store.saveObject(CNPPianoVoiceModel(id = 3, revDepth = 12, keyTune = "60,0.5;61,-1.0", apvOnOff = false))
            }
        }
    }

    @Test
    fun aPianosEachKeyTuneIsReadAndWrittenBack() {
        val state = repository.state(3).blockingGet()
        assertEquals(mapOf(60L to 0.5, 61L to -1.0), state.keyTune)
        // The row sets no key volumes, yet the state still holds 128 entries.
        assertEquals(128, state.keyVolume.size)
        assertEquals(12L, state.reverbDepth)
        assertFalse(state.isGrandExpressionModeling)

        // The update replaces the whole map, so key 61 disappears and key 62 appears.
        repository.update(3) { it.keyTune = mapOf(60L to 1.0, 62L to 0.0) }.blockingAwait()
        assertEquals(mapOf(60L to 1.0, 62L to 0.0), repository.state(3).blockingGet().keyTune)
    }
}
