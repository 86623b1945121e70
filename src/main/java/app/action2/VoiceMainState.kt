/*
 * Holds the voice main screen message. It has three optional sub-messages, the titles, voice
 * names, image keys and tap actions for the main, layer and left parts, several flags, a dialog
 * and a list of explanations. Its descriptor comes from VoiceMainStateProvider on first use and is
 * shared by all instances, and decoding goes to decodeChordAnalysis.
 */
package app.action2

import images.ImageKey
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The voice main screen as the front end receives it ("VoiceMainPresenterState"). The parameters
 * follow VoiceMainPresenter's positional call; the field numbers are those of
 * [VoiceMainStateProvider].
 */
public data class VoiceMainState(
    public val mainAppbar: MainAppBarState? = null,
    public val toolView: ToolViewState? = null,
    public val splitKeyboard: SplitKeyboardState? = null,
    public val isLandscape: Boolean = false,
    public val mainPartTitle: String = "",
    public val layerPartTitle: String = "",
    public val leftPartTitle: String = "",
    public val mainPartVoiceName: String = "",
    public val layerPartVoiceName: String = "",
    public val leftPartVoiceName: String = "",
    public val isLayerOn: Boolean = false,
    public val isLeftOn: Boolean = false,
    public val isDialogOn: Boolean = false,
    public val isEnabledLayerPart: Boolean = false,
    public val mainImageKey: ImageKey = ImageKey.fromValue(0),
    public val layerImageKey: ImageKey = ImageKey.fromValue(0),
    public val leftImageKey: ImageKey = ImageKey.fromValue(0),
    public val layerTextButtonTapAction: SPAction? = null,
    public val leftTextButtonTapAction: SPAction? = null,
    public val mainImageTapAction: SPAction? = null,
    public val layerImageTapAction: SPAction? = null,
    public val leftImageTapAction: SPAction? = null,
    public val isEnabledLeftPart: Boolean = false,
    public val dialog: InformationPopupDialogState? = null,
    public val explanations: List<String> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Forwarding to the companion keeps a single descriptor shared by every instance.
     */
    public override val descriptor: MessageDescriptor<VoiceMainState>
        get() = Companion.descriptor

    /**
     * The size is cached once per instance, and copy() produces a new instance with its own cache.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<VoiceMainState> {
        /**
         * Holds every constructor default, including ImageKey.fromValue(0) for all three image
         * keys and false for every flag.
         */
        public val defaultInstance: VoiceMainState by lazy { VoiceMainState() }

        /**
         * The descriptor is whatever VoiceMainStateProvider returns. It is built on the first read
         * and reused after that.
         */
        public override val descriptor: MessageDescriptor<VoiceMainState> by lazy { VoiceMainStateProvider() }

        /**
         * Only the decoder is passed to decodeChordAnalysis, not this companion.
         */
        public override fun decodeWith(u: MessageDecoder): VoiceMainState = decodeChordAnalysis(u)
    }
}
