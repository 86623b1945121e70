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
    public override val descriptor: MessageDescriptor<MusicLibraryDetail>
        get() = Companion.descriptor

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MusicLibraryDetail> {
        public val defaultInstance: MusicLibraryDetail by lazy { MusicLibraryDetail() }

        public override val descriptor: MessageDescriptor<MusicLibraryDetail> by lazy { RecordMainStateBuilder() }

        public override fun decodeWith(u: MessageDecoder): MusicLibraryDetail = MusicLibraryDecoders.decodeDetail(this, u)
    }
}
