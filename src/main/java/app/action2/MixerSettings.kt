/*
 * Holds the mixer screen's state as a pbandk message: titles, help and picker controls, the
 * per-part states and the master part. Its descriptor comes from MixerStateFactory.instance(),
 * built once in the companion and shared by every instance, and decoding goes through
 * MixerSettings.decodeNewMessage.
 */
package app.action2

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

    /**
     * Computed by the Message default on first access and then cached for this instance.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MixerSettings> {
        public val defaultInstance: MixerSettings by lazy { MixerSettings() }

        /**
         * Lazy, so the factory runs only on the first access, and the getter above returns this
         * one descriptor.
         */
        public override val descriptor: MessageDescriptor<MixerSettings> by lazy { MixerStateFactory.instance() }

        public override fun decodeWith(u: MessageDecoder): MixerSettings = MixerSettings.decodeNewMessage(u)
    }
}
