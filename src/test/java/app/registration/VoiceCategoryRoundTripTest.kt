/*
 * Round-trips the voice category through save and load. RegistrationSaver2 saves a registration
 * from a seed-100 model, and the repository fake captures the RegistrationDataState passed to it.
 * LoadVoiceCategory then applies that state's voice category to a seed-0 model. Because the two
 * seeds give different numbers, each checked value shows whether it came from the saved
 * registration or stayed from the target. All collaborators other than the store, repository and
 * part mapper are proxies that only complete.
 */
package app.registration

import app.model2.BoolValue
import app.model2.LongValue
import app.model3.PBPart
import app.model3.RegistrationDataState
import app.settings7.AbilitySpec
import app.settings7.ControllerMaxMode
import app.settings7.ControllerRangeMode
import app.settings7.LayerMinMaxMode
import app.settings7.LayerToggle
import app.settings7.LeftOnMode
import app.settings7.MainSpecAbility
import app.settings7.MinLayerMode
import app.settings7.MinLeftOnMode
import app.settings7.MinLevelSetting
import app.settings7.MinMaxMode
import app.settings7.ObservationMode
import app.settings7.SustainMode
import app.settings7.SustainRangeMode
import app.settings7.SyncToggle
import app.settings7.ThruMode
import app.settings7.TriStateLeftOn
import app.state.AppState
import app.state.KeyboardPart
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class VoiceCategoryRoundTripTest {
    // The steps outside the keyboard parts' own values only acknowledge
    private inline fun <reified T> step(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Completable::class.java) Completable.complete() else null
        } as T

    /**
     * The range -3..127 admits the negative octaves used below.
     */
    private fun level(value: Long) = LongValue.create(-3L..127L, value, 0L)

    // A model with only the three keyboard parts' volume, pan, reverb depth, octave and part on/off
    private fun keyboardModel(seed: Long) = AppState().apply {
        // Replaces the default spec with a fresh AbilitySpec before the flags are set.
        spec = AbilitySpec()
        spec.syncToggle = SyncToggle.Yes
        spec.layerToggle = LayerToggle.Yes; spec.triStateLeftOn = TriStateLeftOn.Yes; spec.mainSpecAbility = MainSpecAbility.Yes
        spec.minLayerMode = MinLayerMode.Min1; spec.minLeftOnMode = MinLeftOnMode.Min1; spec.minLevelSetting = MinLevelSetting.Min1
        spec.observationMode = ObservationMode.Yes; spec.sustainMode = SustainMode.Yes; spec.thruMode = ThruMode.Yes
        spec.layerMinMaxMode = LayerMinMaxMode.MinMax2; spec.leftOnMode = LeftOnMode.Yes; spec.minMaxMode = MinMaxMode.MinMax2
        spec.controllerRangeMode = ControllerRangeMode.Max127; spec.sustainRangeMode = SustainRangeMode.Max127
        spec.controllerMaxMode = ControllerMaxMode.Max127
        // For seed 100: volumes 100..102, pans 110..112, reverb 120..122 and octaves -1, 0, 1. For
        // seed 0: volumes 0..2, pans 10..12, reverb 20..22 and octave 2 for every part.
        KeyboardPart.keyboardParts().forEachIndexed { i, p ->
            part.putVolume(p, level(seed + i))
            part.putPan(p, level(seed + 10 + i))
            part.putReverbDepth(p, level(seed + 20 + i))
            part.putOctave(p, level(if (seed > 0L) i - 1L else 2L))
            // The on/off's second argument is false for the saved model and true for the target,
            // so the two models' switches differ.
            part.putOnOff(p, BoolValue(true, seed == 0L))
        }
    }

    @Test
    fun theSavedVoiceCategoryLoadsBackIntoTheKeyboardParts() {
        val saved = keyboardModel(100L)
        // Set only when the saver subscribes to the save Completable.
        var stored: RegistrationDataState? = null
        val saver = RegistrationSaver2(
            ThrottledStateStore(saved, throttleScheduler = TestScheduler()),
            object : RegistrationRepository {
                override fun deleteRegistrationData(id: String) = Completable.complete()
                // Saving must never read a registration; a load call fails the test.
                override fun loadRegistrationData(id: String) = throw AssertionError()
                override fun saveRegistrationData(id: String, data: RegistrationDataState) =
                    Completable.fromAction { stored = data }
            },
            DisplayStateBuilder(TargetPartsMapper()), step(), step(), step(), step(),
        )
        // Saving under "r1" runs the save Completable, which fills `stored`.
        saver.requestText("r1").blockingAwait()
        // The !! operators fail the test if nothing was saved or the saved data has no voice
        // category.
        val voice = stored!!.voice!!

        // Only the layer and left parts' on/off is stored, as the voice category's loader reads it
        assertEquals(listOf(PBPart.KeyboardLayer, PBPart.KeyboardLeft), voice.partOnOffs.map { it.key })

        val store = ThrottledStateStore(keyboardModel(0L), throttleScheduler = TestScheduler())
        // The voice category is applied onto the seed-0 store, with proxies standing in for every
        // other step.
        LoadVoiceCategory(store, step(), step(), step(), step(), step(), step(), step(), step(), step(), step(),
            step(), step(), step(), step(), step()).applyFlag(voice, true).blockingAwait()

        val part = store.state.part
        val parts = KeyboardPart.keyboardParts()
        // The volumes are the saved 100..102, not the target's 0..2.
        assertEquals(listOf(100L, 101L, 102L), parts.map { part.getVolumeOf(it).value })
        // The pans are the saved 110..112, not the target's 10..12.
        assertEquals(listOf(110L, 111L, 112L), parts.map { part.getPanOf(it).value })
        // The octaves are the saved -1, 0, 1, replacing the target's 2.
        assertEquals(listOf(-1L, 0L, 1L), parts.map { part.getOctaveOf(it).value })
        // Main's on/off is not among the stored entries, so only layer's and left's values here
        // come from the loaded voice category.
        assertEquals(listOf(true, false, false), parts.map { part.getOnOffOf(it).value })
    }
}
