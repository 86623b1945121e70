package app.action2

import images.ImageKey
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The "RecordMainState" message the front end receives; its fields and numbers are those of
 * [RecordMainStateBuilder].
 */
public data class MusicLibraryDetail(
    public val metronomeButton: IconButtonState? = null,
    public val helpOffButton: IconButtonState? = null,
    public val icon: ImageKey = ImageKey.fromValue(0),
    public val getArtwork: GetArtwork? = null,
    public val recButton: IconButtonState? = null,
    public val newButton: FramedTextButtonState? = null,
    public val recMethod: RecordMethod? = null,
    public val helpOnButton: IconButtonState? = null,
    public val songName: String = "",
    public val isDisplayMidiRecordingController: Boolean = false,
    public val explanations: List<String> = emptyList(),
    public val helpButtonTapAction: SPAction? = null,
    public val title: String = "",
    public val isAudio: Boolean = false,
    public val closeButton: TextButtonState? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * The record main screen's names (RecordMainPresenter; part recui): the drums for an audio track are isAudio, the
     * velocity (MIDI part) ability shows the MIDI recording controller, the measures are the song name, the settings
     * button is the rec (wait) button and the recording button the new recording one, the help texts are the
     * explanations; an artwork-only icon (a device song) leaves the icon at its default.
     */
    public constructor(
        title: String, showDrums: Boolean, isVelocity: Boolean, helpOff: IconButtonState?, helpOn: IconButtonState?,
        helpClick: SPAction?, close: TextButtonState?, measures: String, settingsButton: IconButtonState?,
        recordingButton: FramedTextButtonState?, helpSongGoal: List<String>, currentIcon: ImageKey?, iconArt: GetArtwork?,
        metronomeIcon: IconButtonState?, modeDialog: RecordMethod?,
    ) : this(
        metronomeButton = metronomeIcon, helpOffButton = helpOff, icon = currentIcon ?: ImageKey.fromValue(0),
        getArtwork = iconArt, recButton = settingsButton, newButton = recordingButton, recMethod = modeDialog,
        helpOnButton = helpOn, songName = measures, isDisplayMidiRecordingController = isVelocity,
        explanations = helpSongGoal, helpButtonTapAction = helpClick, title = title, isAudio = showDrums, closeButton = close,
    )

    public override val descriptor: MessageDescriptor<MusicLibraryDetail>
        get() = Companion.descriptor

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MusicLibraryDetail> {
        public val defaultInstance: MusicLibraryDetail by lazy { MusicLibraryDetail() }

        public override val descriptor: MessageDescriptor<MusicLibraryDetail> by lazy { RecordMainStateBuilder() }

        public override fun decodeWith(u: MessageDecoder): MusicLibraryDetail = RecordStateDecoders.decodeDetail(this, u)
    }
}
