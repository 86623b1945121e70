/*
 * Pushes the keyboard, song and master transpose values from the store to MIDI message providers.
 * Each value has its own spec flag, and a flag of No skips only that value. The keyboard transpose
 * goes to both the audio-play and the demo-play providers. The song and master values go only to
 * the audio-play provider.
 */
package app.usecase2

import app.holder.CompletableTasks
import app.midi.DemoMessageProvider
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setKeyboardTranspose
import app.midi.setMasterTranspose
import app.midi.setSongTranspose
import app.di.InjectorHolder
import app.settings7.BendRangeMode
import app.settings7.MinMaxSixOrOff
import app.settings7.MinMaxTwelveMode
import app.store.AppStore
import io.reactivex.Completable

/**
 * 現在のトランスポーズ値を MIDI メッセージプロバイダーへ反映し直す
 */
class TransposeResetImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.audioMidiProvider(),
    private val timestampedMIDIMessageProviderForDemoPlay: DemoMessageProvider = InjectorHolder.injector.demoMidiProvider()
) : ResetLampTransposeService {

    // region Public API

    /**
     * リセットを実行する
     */
    override fun reset(): Completable =
        CompletableTasks.fromTask {
            if (store.state.spec.bendRangeMode != BendRangeMode.No) {
                // The same keyboard value is sent to both providers, so audio and demo playback
                // stay at the same transpose.
                store.state.utility.keyboardTranspose.value.run {
                    timestampedMIDIMessageProviderForAudioPlay.setKeyboardTranspose(this)
                    timestampedMIDIMessageProviderForDemoPlay.setKeyboardTranspose(this)
                }
            }
            // The song transpose is read from the song state, not from utility, and is gated by
            // the min-max-twelve mode flag.
            if (store.state.spec.minMaxTwelveMode != MinMaxTwelveMode.No) store.state.song.audioTranspose.value.run(timestampedMIDIMessageProviderForAudioPlay::setSongTranspose)
            if (store.state.spec.minMaxSixOrOff != MinMaxSixOrOff.No) store.state.utility.masterTranspose.value.run(timestampedMIDIMessageProviderForAudioPlay::setMasterTranspose)
        }

    // endregion
}
