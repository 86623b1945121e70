/*
 * Prepares demo playback for the selected demo. It chooses a lamp target, a delay factor and a
 * lamp timing from the ability spec, then analyzes the demo's MIDI file with them. The result goes
 * to the demo message provider, and that provider is installed on the shared audio output. The
 * work is deferred, so store state is read at subscription time. With no MIDI URI the provider's
 * result is cleared, and with no lamp target nothing is done.
 */
package app.demo2

import app.audio3.EnabledCheck as SharedMIDISyncableAudioOut
import app.midi.DemoMessageProvider
import app.analyzer.DemoSmfAnalyzer
import app.demo4.DemoItem
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.GuideLampAvailability
import app.settings7.SparkFlag
import app.settings7.StreamLightsAvailability
import app.ralrerix.GuideLampConfig
import app.ralrerix.LampTarget
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision
import app.store.AppStore
import io.reactivex.Completable

class DemoSmfPreparer(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val demoSMFAnalyzer: DemoSmfAnalyzer =
        InjectorHolder.injector.demoSMFAnalyzer(),
    val sharedMIDISyncableAudioOut: SharedMIDISyncableAudioOut = InjectorHolder.injector.sharedMIDISyncableAudioOut(),
    val timestampedMIDIMessageProviderForDemoPlay: DemoMessageProvider =
        InjectorHolder.injector.timestampedMIDIMessageProviderForDemoPlay()
) : DemoSmfUseCase {
    override fun prepare(): Completable {
        return prepareDemoSmf()
            .enhanceCompletable("PrepareDemoSMFSS prepare")
    }

    private fun prepareDemoSmf(): Completable {
        return Completable.defer { analyzeDemoSmf() }
    }

    private fun analyzeDemoSmf(): Completable {
        val value = store.state

        val lampTarget: LampTarget? = getLampType(value.spec)
        val guideLampDelayFactor = getDelayFactor(value.spec)

        val demoSmfMode: LampTiming = getDemoSmfMode(value.spec)
        // Precondition: a demo must be selected, because a null selectedDemo throws here, and
        // inside defer that throw becomes an error of the returned Completable.
        val selectedDemo: DemoItem = value.demo.selectedDemo!!
        val midiUri = selectedDemo.videoUri

        if (midiUri == null) {
            timestampedMIDIMessageProviderForDemoPlay.setDemoAnalyzerResult(null)
            return Completable.complete()
        }

        // Without a lamp target, the provider keeps whatever analyzer result it had, and the audio
        // output is not touched.
        if (lampTarget == null) return Completable.complete()

        val analyzerResult = demoSMFAnalyzer
            .load(midiUri, GuideLampConfig(lampTarget, value.song.streamLightsSpeed.value as NoteDivision, guideLampDelayFactor, demoSmfMode))
        timestampedMIDIMessageProviderForDemoPlay.setDemoAnalyzerResult(analyzerResult)
        return sharedMIDISyncableAudioOut.setMIDIMessageProvider(timestampedMIDIMessageProviderForDemoPlay)
    }

    private fun getDelayFactor(spec: AbilitySpec): Long {
        // A spec with the guide lamp available gets factor 1, and every other spec gets 4.
        if (spec.guideLampSetting == GuideLampAvailability.Yes)
            return 1L

        return 4L
    }

    private fun getDemoSmfMode(spec: AbilitySpec): LampTiming {
        // Without SparkFlag.Yes the timing is always Just. Otherwise the stored guide lamp timing
        // is cast to LampTiming, which throws if the stored value is of another type.
        if (spec.sparkFlag != SparkFlag.Yes) return LampTiming.Just

        return when (val value = store.state.song.guideLampTiming.value as LampTiming) {
            LampTiming.Just -> LampTiming.Just
            LampTiming.Next -> LampTiming.Next
        }
    }

    private fun getLampType(spec: AbilitySpec): LampTarget? =
        when {
            // Stream lights take priority, so a spec that has both stream lights and guide lamp
            // available gets StreamLights.
            spec.streamLightsSetting == StreamLightsAvailability.Yes ->
                LampTarget.StreamLights

            spec.guideLampSetting == GuideLampAvailability.Yes ->
                LampTarget.GuideLamp

            else ->
                null
        }
}
