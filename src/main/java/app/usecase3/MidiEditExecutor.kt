package app.usecase3

import android.net.Uri

import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIReverbType
import com.dalratix.kotlinmidirulelib.toUInt7
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinsmfutilitylib.InitialValueEditConfig
import com.dalratix.kotlinsmfutilitylib.MixConfig
import com.dalratix.kotlinsmfutilitylib.QuantizeConfig
import com.dalratix.kotlinsmfutilitylib.SMFChannelDeleterProtocol
import com.dalratix.kotlinsmfutilitylib.SMFInitialValueEditorProtocol
import com.dalratix.kotlinsmfutilitylib.SMFMixerProtocol
import com.dalratix.kotlinsmfutilitylib.SMFQuantizerProtocol
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError

import app.di.InjectorHolder as Injector
import app.di.ResourceFileUrl
import app.crypto2.FileSystem
import app.midi2.MidiChannelMapper
import app.model3.AppMode
import app.navigation.ItemObservables
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.holder.runAfter
import io.reactivex.Completable

/**
 * Maps each PlaybackCommands call to one MIDI edit on the song's SMF: play sets initial values,
 * pause deletes channels, stop quantizes and seekToStart mixes. Each flow reads the source URI and
 * the selected channels from the store, then hands the edit to runAfter on the observable for
 * AppMode.SongSettingMidiEditConfirm being added. It turns any failure into CoreError.Unexpected,
 * and only after success continues with changeSongModeUC.playNext().
 */
class MidiEditExecutor(
    private val store: AppStore = Injector.get().appStore(),
    private val quantizer: SMFQuantizerProtocol = Injector.get().smfQuantizer(),
    private val deleter: SMFChannelDeleterProtocol = Injector.get().smfChannelDeleter(),
    private val mixer: SMFMixerProtocol = Injector.get().smfMixer(),
    private val setupper: SMFInitialValueEditorProtocol = Injector.get().smfInitialValueEditor(),
    private val resourceDirectoryURL: ResourceDirectory = Injector.get().resourceDirectoryURL(),
    private val resourceFileURL: ResourceFileUrl = Injector.get().resourceFileURL(),
    private val fileSystem: FileSystem = Injector.get().fileSystem(),
    private val changeAppModeUC: ItemObservables = Injector.get().changeAppModeUC(),
    private val changeSongModeUC: PlaylistController = Injector.get().changeSongModeUC(),
): PlaybackCommands {
    // Null when the resource directory cannot be prepared.
    private val resourceUri: Uri?
        get() {
            // The directory is created again on every read of this property, so each flow reads it
            // once into a local value.
            try {
                fileSystem.createDirectory(resourceDirectoryURL.url())
            } catch (e: Throwable) {
                // Any failure, not just I/O, yields null, and every flow then fails with
                // CoreError.Unexpected before any edit starts.
                return null
            }
            // The returned file lies inside the directory created above, and the edits write their
            // output to it.
            return resourceFileURL.uri()
        }

    override fun play(): Completable {
        // Because of defer, the store state and the resource URI are read when the Completable is
        // subscribed, not when play() is called, so a stored Completable picks up later state.
        return Completable.defer {
            editInitialValueFlow()
        }.enhanceCompletable("ExecuteMIDIEditUC.setup")
    }

    /**
     * Runs the channel delete edit, not a pause of playback.
     */
    override fun pause(): Completable {
        return Completable.defer {
            deleteChannelsFlow()
        }.enhanceCompletable("ExecuteMIDIEditUC.delete")
    }

    /**
     * Runs the quantize edit, not a stop of playback.
     */
    override fun stop(): Completable {
        return Completable.defer {
            quantizeFlow()
        }.enhanceCompletable("ExecuteMIDIEditUC.quantize")
    }

    /**
     * Runs the mix edit, not a seek.
     */
    override fun seekToStart(): Completable {
        return Completable.defer {
            mixChannelsFlow()
        }.enhanceCompletable("ExecuteMIDIEditUC.mix")
    }

    private fun deleteChannelsFlow(): Completable {
        val data = store.currentState()
        val url = data.song.smfUri()
        val resourceUrl = resourceUri
        // With no loaded SMF or no usable resource file, the flow fails at once: no edit runs and
        // playNext is never subscribed.
        if (url == null || resourceUrl == null) return Completable.error(CoreError.Unexpected)

        // Captured when the flow is built, so the selection used is the one present at
        // subscription, not when the edit runs.
        val channels = data.song.editChannelFlags().toChannelSet()
        val task = changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditConfirm).runAfter {
            deleter.deleteChannel(channels, url, resourceUrl)
        }
        // Whatever error the edit or the mode observation raises is replaced by
        // CoreError.Unexpected. Because of andThen, playNext only starts after the task completes.
        return task
            .onErrorResumeNext { Completable.error(CoreError.Unexpected) }
            .andThen(changeSongModeUC.playNext())
    }

    private fun mixChannelsFlow(): Completable {
        val data = store.currentState()
        val url = data.song.smfUri()
        val resourceUrl = resourceUri
        if (url == null || resourceUrl == null) return Completable.error(CoreError.Unexpected)

        val channels = data.song.editChannelFlags().toChannelSet()
        val mastertrackChannel = data.song.mastertrackChannel()

        // The base channel is removed from the parts to be mixed. For example, selected channels
        // {1, 2, 3} with base 1 give parts {2, 3}. If the base is not selected, the set is
        // unchanged.
        val part = channels
            .minus(mastertrackChannel)
        // The mix setting is read from the state when the edit actually runs.
        val task = changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditConfirm).runAfter {
            // The first argument is the mix destination channel (via mixVelocity), read from the
            // store at run time, while the base and the parts were fixed at subscription.
            val config = MixConfig.from(
                store.currentState().song.mixVelocity(),
                mastertrackChannel,
                part,
            )
            mixer.mixChannels(url, resourceUrl, config)
        }
        return task
            .onErrorResumeNext { Completable.error(CoreError.Unexpected) }
            .andThen(changeSongModeUC.playNext())
    }

    private fun quantizeFlow(): Completable {
        val data = store.currentState()
        val url = data.song.smfUri()
        val resourceUrl = resourceUri
        if (url == null || resourceUrl == null) return Completable.error(CoreError.Unexpected)

        val channels = data.song.editChannelFlags().toChannelSet()
        val task = changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditConfirm).runAfter {
            // Channels are fixed at subscription, but resolution and strength are read from the
            // store when the edit runs. The strength rate is converted to ULong before it is
            // wrapped in Ratio.
            val config = QuantizeConfig.from(
                channels,
                store.currentState().song.quantizeResolution(),
                Ratio.from(store.currentState().song.quantizeStrength()),
            )
            quantizer.quantize(url, resourceUrl, config)
        }
        return task
            .onErrorResumeNext { Completable.error(CoreError.Unexpected) }
            .andThen(changeSongModeUC.playNext())
    }

    private fun editInitialValueFlow(): Completable {
        val data = store.currentState()
        val url = data.song.smfUri()
        val resourceUrl = resourceUri
        if (url == null || resourceUrl == null) return Completable.error(CoreError.Unexpected)

        val task = changeAppModeUC.observeAdded(AppMode.SongSettingMidiEditConfirm).runAfter {
            // The whole config is derived from the state current when the edit runs, not from the
            // snapshot taken at subscription.
            val config = buildInitialValueConfig(store.currentState())
            setupper.editInitialValue(url, resourceUrl, config)
        }
        return task
            .onErrorResumeNext { Completable.error(CoreError.Unexpected) }
            .andThen(changeSongModeUC.playNext())
    }

    private fun List<Boolean>.toChannelSet(): Set<MIDIChannel> {
        // Position i in the flag list selects the i-th declared MIDIChannel. For example, [true,
        // false, true] gives the first and third channels. False entries are dropped, and toSet
        // removes duplicates.
        return this.mapIndexedNotNull { index, isOn -> if (isOn) MIDIChannel.entries.asSequence().toList()[index] else null }
            .toSet()
    }

    private fun buildInitialValueConfig(data: AppState): InitialValueEditConfig {
        return data.toInitialValueConfig()
    }
}
/**
 * Builds one volume, pan and reverb-depth map covering every MIDIChannel entry, each value taken
 * from the song channel that MidiChannelMapper assigns and converted to 7 bits. It adds the
 * voice's reverb type and the song tempo.
 */
fun AppState.toInitialValueConfig(): InitialValueEditConfig {
    val volumes = MIDIChannel.entries.associateWith {
        val songChannel = MidiChannelMapper.toSongChannel(it)
        part.volume(songChannel).value().toUInt7()
    }
    val panpots = MIDIChannel.entries.associateWith {
        val songChannel = MidiChannelMapper.toSongChannel(it)
        part.panpot(songChannel).value().toUInt7()
    }
    val reverbs = MIDIChannel.entries.associateWith {
        val songChannel = MidiChannelMapper.toSongChannel(it)
        part.reverb(songChannel).value().toUInt7()
    }
    // The type code is split into high and low bytes. For example, code 0x0102 gives high byte
    // 0x01 and low byte 0x02, each passed through toUInt7.
    return InitialValueEditConfig.from(
        volumes,
        panpots,
        reverbs,
        // The reverb type code is split into its high and low bytes.
        voice.effect().reverbType().code().let { MIDIReverbType.from(
            (it shr 8 and 0xFFL).toUInt7(),
            (it and 0xFFL).toUInt7(),
        ) },
        Tempo(song.tempo().value())
    )
}

// The states' members under the names this executor reads them by: the loaded SMF, the
// MIDI edit's selected tracks, its mix base and destination channels, its quantize grid and rate
// (a percentage), the song's absolute tempo, each song channel's pan and reverb depth, and the
// voice's reverb type (its id holds the type's MSB and LSB).
private fun app.song.SongState.smfUri(): Uri? = smfURLForAnalysis
private fun app.song.SongState.editChannelFlags(): List<Boolean> = isSelectedTrackForMIDIEdit
private fun app.song.SongState.mastertrackChannel(): MIDIChannel = midiEditMixBaseChannel
private fun app.song.SongState.mixVelocity(): MIDIChannel = midiEditMixDestinationChannel
private fun app.song.SongState.quantizeResolution() = midiEditQuantizeValue
/**
 * Widened to ULong because Ratio.from is called with this value.
 */
private fun app.song.SongState.quantizeStrength(): ULong = midiEditQuantizeRate.toULong()
private fun app.song.SongState.tempo() = midiAbsoluteTempo
private fun app.state.PartState.panpot(part: app.state.KeyboardPart) = getPanOf(part)
private fun app.state.PartState.reverb(part: app.state.KeyboardPart) = getReverbDepthOf(part)
private fun app.entity2.VoiceState.effect() = reverb()
private fun app.model2.ReverbValue.reverbType() = current()
/**
 * The reverb's id serves as the Long code that toInitialValueConfig splits into bytes.
 */
private fun app.state.Reverb.code(): Long = id
/**
 * A function named like the type, so the call in toInitialValueConfig builds the tempo via
 * Tempo.bpm from a Long converted to Double.
 */
private fun Tempo(bpm: Long): Tempo = Tempo.bpm(bpm.toDouble())
// the directory resourceFileURL.uri(), the MIDI edit file, lies in
private fun ResourceDirectory.url(): Uri = midiDir()
