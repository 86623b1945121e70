package app.action2

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The mixer screen as the front end receives it ("MixerState"); the field numbers are those of
 * [MixerStateFactory].
 */
public data class MixerSettings(
    public val title: String = "",
    public val isLandscape: Boolean = false,
    public val helpOnIconButton: IconButtonState? = null,
    public val helpOffIconButton: IconButtonState? = null,
    public val helpButtonTapAction: SPAction? = null,
    public val appBarRightTextButton: TextButtonState? = null,
    public val titlePan: String = "",
    public val titleReverb: String = "",
    public val titleVolume: String = "",
    public val reverbTypeName: String = "",
    public val pickerReverbType: TextPickerState? = null,
    public val explanations: List<String> = emptyList(),
    public val parts: List<MixerPartState> = emptyList(),
    public val master: MixerPartState? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: MessageDescriptor<MixerSettings>
        get() = Companion.descriptor

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MixerSettings> {
        public val defaultInstance: MixerSettings by lazy { MixerSettings() }

        public override val descriptor: MessageDescriptor<MixerSettings> by lazy { MixerStateFactory.instance() }

        @Suppress("UNCHECKED_CAST")
        public override fun decodeWith(u: MessageDecoder): MixerSettings {
            var fields = MixerSettings()
            var explanations: ListWithSize.Builder<String>? = null
            var parts: ListWithSize.Builder<MixerPartState>? = null
            // A singular field read twice keeps the last value; the repeated ones append.
            val unknownFields = u.readMessage(this) { number, value ->
                fields = when (number) {
                    104639 -> fields.also { (explanations ?: ListWithSize.Builder<String>().also { explanations = it }).addAll(value as Sequence<String>) }
                    182505 -> fields.copy(pickerReverbType = value as TextPickerState)
                    187924 -> fields.copy(helpOffIconButton = value as IconButtonState)
                    198952 -> fields.copy(titleReverb = value as String)
                    418709 -> fields.copy(reverbTypeName = value as String)
                    435619 -> fields.copy(helpOnIconButton = value as IconButtonState)
                    489360 -> fields.also { (parts ?: ListWithSize.Builder<MixerPartState>().also { parts = it }).addAll(value as Sequence<MixerPartState>) }
                    513694 -> fields.copy(title = value as String)
                    629371 -> fields.copy(titleVolume = value as String)
                    651485 -> fields.copy(isLandscape = value as Boolean)
                    688324 -> fields.copy(helpButtonTapAction = value as SPAction)
                    811405 -> fields.copy(titlePan = value as String)
                    942362 -> fields.copy(appBarRightTextButton = value as TextButtonState)
                    969571 -> fields.copy(master = value as MixerPartState)
                    else -> fields
                }
            }
            return fields.copy(
                explanations = ListWithSize.Builder.fixed(explanations),
                parts = ListWithSize.Builder.fixed(parts),
                unknownFields = unknownFields
            )
        }
    }
}
