/*
 * Checks that the mixer action binder routes each action to the right use case with the right
 * part, and that one failing toggle on the keyboard mixer binder doesn't stop later toggles. Each
 * use case appends a line naming the call and its arguments to calls, so the assertions compare
 * both the calls made and their order. Both tests put Rx work on the calling thread, so each
 * action is handled before onNext returns.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.action2.SliderValue
import app.autofire.ProcessDependencies
import app.autofire.volumeDoubleTapAction
import app.bravalor.ConcatBravaLor
import app.error.ResultTransformer
import app.layout.Side
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase

/**
 * The song and style mixer's actions reach the use cases with the part they name: a slider by its
 * action type and value, a double tap (reset) by the part it carries.
 */
@RunWith(RobolectricTestRunner::class)
class MixerActionBinderTest {
    private val calls = mutableListOf<String>()
    /**
     * fromAction defers the append until the Completable is subscribed, so a call only counts once
     * its returned work runs.
     */
    private fun record(call: String): Completable = Completable.fromAction { calls += call }

    private val volume = object : ChangeVolumeUC {
        override fun setDefaultFromInstrument(part: KeyboardPart) = record("default volume $part")
        override fun changeVolume(ratio: Ratio, part: KeyboardPart, reflectInstrument: Boolean) = record("volume ${ratio.value} $part $reflectInstrument")
        override fun setDefaultFromState(part: KeyboardPart) = record("state volume $part")
    }
    private val pan = object : ChangePanUseCase {
        override fun setDefaultPan(part: KeyboardPart) = record("default pan $part")
        override fun changeRatio(ratio: Ratio, part: KeyboardPart, skip: Boolean) = record("pan ${ratio.value} $part $skip")
    }
    private val onOff = object : ChangePartOnOffUseCase {
        override fun toggle(part: KeyboardPart) = record("toggle $part")
    }
    private val depth = object : ChangeReverbDepthUseCase {
        override fun setDefaultDepthMixer(part: KeyboardPart) = record("default depth $part")
        override fun changeFromMixer(ratio: Ratio, part: KeyboardPart, skip: Boolean) = record("depth ${ratio.value} $part $skip")
        override fun changeDepth(ratio: Ratio, part: KeyboardPart, skip: Boolean) = record("depth $part")
        override fun setDefaultDepth(part: KeyboardPart) = record("default depth $part")
    }
    private val reverbType = object : ChangeReverbTypeUseCase {
        override fun changeDirection(direction: Side) = record("direction $direction")
        override fun changeIndex(index: Long) = record("reverb type $index")
    }

    /**
     * Undoes the scheduler and error handler hooks that each test sets, so they don't carry into
     * other tests.
     */
    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun aSliderAndADoubleTapReachTheirPart() {
        // Errors pass through unchanged.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // Main-thread and io work run on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val actions = MixerActionBinder(onOff, pan, reverbType, depth, volume).currentState()

        // A completed drag to 0.5 on song channel 3's volume slider.
        actions.onNext(SPAction(ActionType.SetPartVolumeSongCh3, ActionValue(ActionValue.Value.SliderValueHolder(SliderValue(0.5f, SliderChangeEvent.DragCompleted)))))
        // A double tap carries the part it resets, here StyleBass.
        actions.onNext(SPAction.decoder.volumeDoubleTapAction(KeyboardPart.StyleBass))

        // The slider reaches changeVolume as SongCh03 with reflectInstrument set to false, and the
        // double tap reaches setDefaultFromInstrument.
        assertEquals(listOf("volume 0.5 SongCh03 false", "default volume StyleBass"), calls)
    }

    @Test
    fun aKeyboardPartToggleThatFailsLeavesTheNextToggleWorking() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Swallows errors RxJava can't deliver, so the first toggle's error doesn't fail the test
        // through the global handler.
        RxJavaPlugins.setErrorHandler { }
        // Number of toggles that fail before one succeeds.
        var failures = 1
        val failingOnce = object : ChangePartOnOffUseCase {
            // With failures at 1, the first call sees 1 > 0, fails and leaves failures at 0; the
            // second call sees 0 > 0, which is false, so it records.
            override fun toggle(part: KeyboardPart) =
                if (failures-- > 0) Completable.error(IllegalStateException("no reply")) else record("toggle $part")
        }
        // This is the keyboard mixer binder from app.settings4, not the app.presenter one used in
        // the test above.
        val actions = app.settings4.MixerActionBinder(failingOnce, pan, reverbType, depth, volume).currentState()
        // The toggle names its part by the KeyboardPart ordinal, as a Long.
        val toggleLayer = SPAction(ActionType.TogglePartOnOffKeyboard, ActionValue(ActionValue.Value.IntValueHolder(KeyboardPart.KeyboardLayer.ordinal.toLong())))

        // The same action is sent twice: the first fails, and the second must still reach the use
        // case.
        actions.onNext(toggleLayer)
        actions.onNext(toggleLayer)

        // The first toggle's failure doesn't end the keyboard mixer's toggles
        assertEquals(listOf("toggle KeyboardLayer"), calls)
    }
}
