/*
 * Checks StateSync.compare against an instrument proxy. Each reading that differs from the state,
 * and each read that fails, adds a message to the store, and the check ends with a fixed finish
 * message. The proxy answers only language and touch curve: every other Single read fails with
 * IllegalStateException and every Completable completes. filledState fills the parts, EQ bands and
 * pedal maps the comparison reads.
 */
package app.sync3

import app.dialog.MidiControlSurface
import app.entity.EqBand
import app.entity.MasterEQBandValues
import app.model2.BoolValue
import app.model2.EnumValue
import app.model2.LongValue
import app.settings7.Hardness
import app.settings7.Language
import app.settings7.ToggleSettingC2
import app.state.AppState
import app.state.KeyboardPart
import app.state.PedalAssignMode
import app.state.TextAlignment
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class StateSyncTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    // The instrument answers Japanese for its language and a hard touch curve; every other reading fails
    private val instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MidiControlSurface::class.java)) { _, m, _ ->
        when {
            // The state holds a different language reading, so this answer is reported as a
            // mismatch under instrumentLanguage.
            m.name == "getLanguage" -> Single.just(Language.Japanese)
            // Hard1 differs from the Medium set at the end of filledState, which gives the
            // keyboardTouchCurve mismatch.
            m.name == "getKeyboardTouchCurve" -> Single.just(Hardness.Hard1)
            // Every other Single read fails. Its failure is expected as a message naming the read
            // followed by the exception, as the region assertion shows.
            m.returnType == Single::class.java -> Single.error<Any>(IllegalStateException("no reply"))
            m.returnType == Completable::class.java -> Completable.complete()
            else -> null
        }
    } as MidiControlSurface

    // The parts, EQ bands and pedal maps the check reads, as the instrument's defaults would fill them
    private fun filledState(): AppState = store.state().apply {
        // One 0..127 value, with 64 passed for both of its values, is reused for every numeric
        // part and pedal setting.
        val value = LongValue.create(0L..127L, 64L, 64L)
        val off = EnumValue.create(PedalAssignMode.values().toList(), PedalAssignMode.Off, PedalAssignMode.Off)
        // runCatching skips any put that throws, so a part lacking an entry doesn't stop the
        // remaining puts or parts.
        KeyboardPart.values().forEach { k ->
            listOf<() -> Unit>({ part.putOctave(k, value) }, { part.putPan(k, value) }, { part.putVolume(k, value) },
                { part.putReverbDepth(k, value) }, { part.putOnOff(k, BoolValue.create()) }).forEach { runCatching(it) }
        }
        TextAlignment.values().forEach { part.putPedalAssign(it, off) }
        utility.masterEq.bandValues = EqBand.values().associateWith { MasterEQBandValues.create() }.toMutableMap()
        utility.pedalState.getGlideSetting().apply {
            upDown = TextAlignment.values().associate { it.name to off }.toMutableMap()
            onSpeed = TextAlignment.values().associate { it.name to value }.toMutableMap()
            // offSpeed is given the same map instance as onSpeed, so a change to one shows in the
            // other.
            offSpeed = onSpeed
        }
        utility.pedalState.getPitchBendSetting().setUpDown(TextAlignment.values().associateWith { off })
        spec.toggleSettingC2 = ToggleSettingC2.Yes
        // Medium here, against the instrument's Hard1, produces the keyboardTouchCurve mismatch.
        piano.setKeyboardTouchCurve(EnumValue.create(Hardness.values().toList(), Hardness.Medium, Hardness.Medium))
    }

    @Test
    fun differingReadingsAndFailedReadsBecomeMessagesAndTheCheckEndsWithItsFinishMessage() {
        val state = filledState()

        StateSync(store, instrument).compare(state, state).blockingAwait()

        // Each message is expected to carry exactly one line; single() fails the test otherwise.
        val messages = store.state().messages.map { it.title to it.messages.single() }
        assertTrue(messages.toString(), ("sync 検証結果" to "値が食い違っています。 instrumentLanguage: Japanese") in messages)
        assertTrue(messages.toString(), ("sync 検証結果" to "値が食い違っています。 keyboardTouchCurve") in messages)
        assertTrue(messages.toString(), ("sync 検証結果" to "検証に失敗しました。region, java.lang.IllegalStateException: no reply") in messages)
        // The finish message must be the last one added, after every mismatch and failure.
        assertEquals("sync 検証完了" to "sync 後検証が完了しました", messages.last())
    }
}
