package app.state

import com.dalratix.sp_front.core.error.CoreError as UseCaseError

import app.demo4.DemoState
import app.entity.UtilityState
import app.layout.PianoState
import app.model2.SimpleMessage
import app.settings7.AbilitySpec
import app.settings.buildDefaultSettings
import app.settings7.TrackToggle
import app.state.KeyboardPart as ChordEditType
import app.song.SessionMode
import app.song.SongState
import app.style.StyleState
import app.entity2.VoiceState

data class AppState(
    private var _appMode: AppModeState = AppModeState(),
    private var _connection: ConnectionState = ConnectionState(),
    private var _spec: AbilitySpec = AbilitySpec.buildDefaultSettings(),
    private var _style: StyleState = StyleState(),
    private var _song: SongState = SongState(),
    private var _demo: DemoState = DemoState(),
    private var _metronome: MetronomeState = MetronomeState(),
    private var _rhythm: RhythmState = RhythmState(),
    private var _piano: PianoState = PianoState(),
    private var _voice: VoiceState = VoiceState(),
    private var _part: PartState = PartState(),
    private var _utility: UtilityState = UtilityState(),
    private var _device: DeviceState = DeviceState(),
    private var _recording: RecordingState = RecordingState(),
    private var _registration: RegistrationState = RegistrationState(),
    private var _dialog: DialogState = DialogState(),
    var errors: MutableSet<UseCaseError> = mutableSetOf(),
    private var _messages: MutableSet<SimpleMessage> = mutableSetOf(),
    var communicating: Boolean = false
) {
    /**
     * copy() calls this constructor, so every AppState copy holds its own copy of each sub-state;
     * the spec gets deepCopy rather than copy.
     */
    init {
        _appMode = _appMode.copy()
        _connection = _connection.copy()
        _spec = _spec.copySettings()
        _style = _style.copy()
        _song = _song.copy()
        _demo = _demo.copy()
        _metronome = _metronome.copy()
        _rhythm = _rhythm.copy()
        _piano = _piano.copy()
        _voice = _voice.copy()
        _part = _part.copy()
        _utility = _utility.copy()
        _device = _device.copy()
        _recording = _recording.copy()
        _registration = _registration.copy()
        _dialog = _dialog.copy()
        // Only the set is copied here; the error elements themselves are shared, unlike messages,
        // which are copied one by one.
        errors = errors.toMutableSet()
        _messages = _messages.map { it.copy() }.toMutableSet()
    }

    val appMode: AppModeState
        get() = _appMode

    val connection: ConnectionState
        get() = _connection

    // Always stores a copy of the assigned value
    var spec: AbilitySpec
        get() = _spec
        set(value) {
            _spec = value.copySettings()
        }

    val style: StyleState
        get() = _style

    val song: SongState
        get() = _song

    val demo: DemoState
        get() = _demo

    val metronome: MetronomeState
        get() = _metronome

    val rhythm: RhythmState
        get() = _rhythm

    val piano: PianoState
        get() = _piano

    val voice: VoiceState
        get() = _voice

    val part: PartState
        get() = _part

    val utility: UtilityState
        get() = _utility

    fun settings(): UtilityState = _utility

    val device: DeviceState
        get() = _device

    // Always stores a copy of the assigned value
    var recording: RecordingState
        get() = _recording
        set(value) {
            _recording = value.copy()
        }

    val registration: RegistrationState
        get() = _registration

    val dialog: DialogState
        get() = _dialog

    val messages: MutableSet<SimpleMessage>
        get() = _messages

    /**
     * Idle gives 0, previewable modes use the preview position, and any other mode adds iacDepth
     * to the playback position, e.g. 480 + 120 = 600 ticks.
     */
    val elapsedTicks: Long
        get() =
            if (song.songMode == SessionMode.Idle) 0
            else if (song.songMode.isPreviewable()) song.audioTranspose.value
            else song.midiTranspose.value + utility.iacDepth.value

    /**
     * This applies only when keyboardPartSwap is Yes, the target is supported and the layer is on.
     * Main and Layer then trade places when Main's voice id is higher, e.g. Main 5 and Layer 3
     * make Main resolve to Layer and Layer to Main. With equal ids there is no swap.
     */
    fun resolveTarget(target: ChordEditType): ChordEditType {
        if (spec.trackToggle != TrackToggle.Yes) return target

        return when (target) {
            ChordEditType.KeyboardMain -> if (target.isAbilityAvailable(spec) && part.getOnOffOf(ChordEditType.KeyboardLayer).isOn()) {
                // Both voices must exist here, or !! throws.
                if (part.getVoiceOf(ChordEditType.KeyboardMain)!!.id <= part.getVoiceOf(ChordEditType.KeyboardLayer)!!.id) {
                    ChordEditType.KeyboardMain
                } else {
                    ChordEditType.KeyboardLayer
                }
            } else {
                target
            }

            ChordEditType.KeyboardLayer -> if (target.isAbilityAvailable(spec) && part.getOnOffOf(ChordEditType.KeyboardLayer).isOn()) {
                if (part.getVoiceOf(ChordEditType.KeyboardMain)!!.id > part.getVoiceOf(ChordEditType.KeyboardLayer)!!.id) {
                    ChordEditType.KeyboardMain
                } else {
                    ChordEditType.KeyboardLayer
                }
            } else {
                target
            }

            else -> target
        }
    }

    // The song state under the name the recording use case reads it by
    fun instrumentState(): SongState = song

    // The spec under the name the instrument change step hands to the database change
    val database: AbilitySpec
        get() = spec
    // The app mode's route under the name the demo and song display use cases read it by
    val navigation: AppModeState
        get() = appMode
    fun navigation(): AppModeState = appMode

    // The parts' volumes and pans under the name the mixer use cases read them by
    val mixer: PartState
        get() = part

    // The parts' voices and switches under the name the layer swap reads them by
    val keyboardPart: PartState
        get() = part
    // The song state under the name the transport controller reads it by
    val songState: SongState
        get() = song
    // The spec and the song state under the call forms the MIDI part channel use case reads them by
    fun instrumentSpec(): AbilitySpec = spec

    fun song(): SongState = song
    // The song state under the name the MIDI song position, part and relative tempo use cases read it by
    val war: SongState
        get() = song
    // The connection under the name the firmware download and the recording save read the instrument by
    fun instrument(): ConnectionState = connection
    // The voice state under the name the split point use case reads the keyboard's split point by
    val keyboard: VoiceState
        get() = voice
    // The app mode under the name the song skip policy reads the route by
    val routing: AppModeState
        get() = appMode
    // The spec under the name the registration loaders check the parts against
    val settings: AbilitySpec
        get() = spec
    // The states in the call form the recording save and the recording use cases read them by
    fun appMode(): AppModeState = appMode
    fun recording(): RecordingState = recording
    fun rhythm(): RhythmState = rhythm
    fun style(): StyleState = style
    fun player(): SongState = song
    fun preferences(): UtilityState = utility
    fun errors(): MutableSet<UseCaseError> = errors
    // The connection, the spec and the song's record states in the call form the MIDI recording reads them by
    fun connection(): ConnectionState = connection
    fun abilities(): AbilitySpec = spec
    fun recordingStatus(): SongState = song
    // The song state in the call form the song gates read it by
    @JvmName("songInCallForm")
    fun getSong(): SongState = song
}
