package app.action2

import images.ImageKey
import pbandk.ListWithSize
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
    public override val descriptor: MessageDescriptor<VoiceMainState>
        get() = Companion.descriptor

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<VoiceMainState> {
        public val defaultInstance: VoiceMainState by lazy { VoiceMainState() }

        public override val descriptor: MessageDescriptor<VoiceMainState> by lazy { VoiceMainStateProvider() }

        public override fun decodeWith(u: MessageDecoder): VoiceMainState {
            var fields = VoiceMainState()
            var explanations: ListWithSize.Builder<String>? = null
            // A singular field read twice keeps the last value; the repeated one appends.
            val unknownFields = u.readMessage(this) { number, value ->
                fields = when (number) {
                    147842 -> fields.copy(splitKeyboard = value as SplitKeyboardState)
                    157313 -> fields.copy(leftImageKey = value as ImageKey)
                    164367 -> fields.copy(leftPartVoiceName = value as String)
                    179355 -> fields.copy(layerImageTapAction = value as SPAction)
                    195321 -> {
                        @Suppress("UNCHECKED_CAST")
                        (explanations ?: ListWithSize.Builder<String>().also { explanations = it }).addAll(value as Sequence<String>)
                        fields
                    }
                    351712 -> fields.copy(layerPartVoiceName = value as String)
                    378432 -> fields.copy(dialog = value as InformationPopupDialogState)
                    385184 -> fields.copy(isEnabledLeftPart = value as Boolean)
                    426311 -> fields.copy(isLayerOn = value as Boolean)
                    456241 -> fields.copy(layerImageKey = value as ImageKey)
                    457521 -> fields.copy(mainPartVoiceName = value as String)
                    473456 -> fields.copy(isDialogOn = value as Boolean)
                    475544 -> fields.copy(leftTextButtonTapAction = value as SPAction)
                    478952 -> fields.copy(leftImageTapAction = value as SPAction)
                    529257 -> fields.copy(isLandscape = value as Boolean)
                    554893 -> fields.copy(layerPartTitle = value as String)
                    581821 -> fields.copy(isEnabledLayerPart = value as Boolean)
                    613453 -> fields.copy(isLeftOn = value as Boolean)
                    654314 -> fields.copy(leftPartTitle = value as String)
                    718366 -> fields.copy(mainImageKey = value as ImageKey)
                    725742 -> fields.copy(mainAppbar = value as MainAppBarState)
                    726842 -> fields.copy(mainImageTapAction = value as SPAction)
                    826313 -> fields.copy(layerTextButtonTapAction = value as SPAction)
                    876524 -> fields.copy(mainPartTitle = value as String)
                    926842 -> fields.copy(toolView = value as ToolViewState)
                    else -> fields
                }
            }
            return fields.copy(explanations = ListWithSize.Builder.fixed(explanations), unknownFields = unknownFields)
        }
    }
}
