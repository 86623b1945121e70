/*
 * Builds the app's audio components once and exposes them as interface-typed properties, wiring
 * them around one shared AudioChrono, a 44.1 kHz rate and the caller's notifyScheduler. Property
 * initializers run top to bottom, so the softsynth assets are copied into the cache before chord
 * audition reads their path, and pitchShifter and noteCollector exist before the MIDI providers
 * that take them. The live player feeds playback position, MIDI timing and the note store, while
 * demoPlayer drives only the demo MIDI provider, which writes into the same note store.
 */
package app.audioengine

import android.content.Context
import android.net.Uri
import app.assets.AssetCopier
import app.bridge.MessageSender
import app.math.core.SmoothPlayPositionEmitter
import app.wifi.AudioEffect
import app.wifi.AudioPlayer
import app.wifi.AudioRecorder
import app.wifi.AudioRouting
import app.wifi.ChordPlayer
import app.wifi.ItemFilter
import app.wifi.MessageQueue
import app.wifi.MultiInput
import app.wifi.NodeFactory
import app.wifi.RatioControl
import app.wifi.Seekable
import app.wifi.TimeStretcher
import aac.RecordingController
import aac.RecordingTimer
import com.dalratix.sp_front.audio.AudioChrono
import com.dalratix.sp_front.audio.AudioTimestampedMIDIMessageProvider
import com.dalratix.sp_front.audio.DemoTimestampedMIDIMessageProvider
import com.dalratix.sp_front.audio.chordaudition.ChordAuditionImpl
import com.dalratix.sp_front.audio.kspx.KspxImpl
import com.dalratix.sp_front.audio.melodycancel.MelodyCancelImpl
import com.dalratix.sp_front.audio.mixer.AudioMixerImpl
import com.dalratix.sp_front.audio.player.PlayerImpl
import com.dalratix.sp_front.audio.systemaudio.SystemAudioRouteProviderImpl
import com.dalratix.sp_front.audio.systemaudio.SystemAudioServiceImpl
import com.dalratix.sp_front.audio.timestretchandpitchshift.TimeStretchAndPitchShiftImpl
import java.io.File
import app.midi.DemoMessageProvider
import app.midi.TimestampedMIDIMessageProvider
import io.reactivex.internal.schedulers.RxThreadFactory
import music.chord.ChordNotesProvider
import io.reactivex.plugins.RxJavaPlugins
import galsaza.AudioInputFactory
import io.reactivex.Scheduler

class AudioEngine(
    midiOut: MessageSender,
    notifyScheduler: Scheduler,
    private val context: Context,
) {
    val sampleRate = 44100.0
    val chrono = AudioChrono()
    val routeProvider = SystemAudioRouteProviderImpl.shared(context, notifyScheduler)

    val softsynthUri = createSoftsynthUri()

    /**
     * MIDI output is sent on its own single-thread scheduler, separate from the notify scheduler,
     * whose threads use the given name prefix and priority 10.
     */
    val systemAudioService: AudioRouting = SystemAudioServiceImpl(
        sampleRate, chrono, midiOut, routeProvider,
        RxJavaPlugins.createSingleScheduler(RxThreadFactory("SystemAudioService MIDI Send", 10)),
        notifyScheduler
    )
    val audioSession: NodeFactory = AudioInputFactory(chrono)

    val player: AudioPlayer = PlayerImpl(chrono, notifyScheduler)
    val demoPlayer: AudioPlayer = PlayerImpl(chrono, notifyScheduler)
    /**
     * Wraps player rather than demoPlayer, so position updates come from the live player only.
     */
    val audioChain: Seekable = SmoothPlayPositionEmitter(player)

    val timeStretchChain: AudioRecorder = RecordingController(
        sampleRate.toFloat(),
        RecordingTimer(sampleRate.toFloat()),
        notifyScheduler
    )
    val pitchShifter: TimeStretcher = TimeStretchAndPitchShiftImpl(
        sampleRate.toFloat(), chrono, null, KspxImpl(), notifyScheduler
    )
    val melodyCancel: AudioEffect = MelodyCancelImpl(chrono, null, notifyScheduler)
    val mixer: MultiInput = AudioMixerImpl(emptyList())

    /**
     * One store shared by both MIDI providers below, so live and demo notes land in the same set.
     */
    val noteCollector: MessageQueue = ActiveNoteStore()
    val midiProvider: TimestampedMIDIMessageProvider =
        AudioTimestampedMIDIMessageProvider(player, pitchShifter, noteCollector)
    val demoMidiProvider: DemoMessageProvider =
        DemoTimestampedMIDIMessageProvider(demoPlayer, noteCollector)

    val systemVolume: RatioControl = SystemVolumeController(notifyScheduler, context)

    /**
     * The path is non-null because createSoftsynthUri builds the URI from a file URI.
     */
    val chordAudition: ChordPlayer =
        ChordAuditionImpl(sampleRate.toFloat(), chrono, softsynthUri.path!!, ChordNotesProvider(), notifyScheduler)

    val songValidator: ItemFilter = PcmSongValidator()

    /**
     * Copies the softsynth asset folder into cacheDir/softsynth and returns a file URI pointing at
     * the table file inside it.
     */
    private fun createSoftsynthUri(): Uri {
        val copier = AssetCopier(context.assets, context.applicationInfo)
        copier.copyAssets("softsynth", File("${context.cacheDir.absolutePath}${File.separator}softsynth"))
        return Uri.withAppendedPath(
            Uri.fromFile(context.cacheDir),
            "softsynth${File.separator}ibodibeat.tbl"
        )
    }
}
