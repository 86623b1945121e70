/*
 * Describes the piano main screen message for pbandk with fifteen fields: twelve optional
 * sub-messages that stay null when absent, a repeated list of strings and two flags. The companion
 * builds one descriptor lazily and shares it with every instance, the encoded size is cached per
 * instance, and decodeWith passes the decoder to decodeToolScreenState. Equality, hashing and copy
 * come from the data class, so unknownFields takes part in them too.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The piano main screen as the front end receives it (PianoMainPresenter names it MessageV5): the
 * app bar, the two value selects and two picture pages, six tap actions, the tool view and the help
 * texts. The parameters follow the positional call of [decodeToolScreenState]; the field numbers
 * are those it reads.
 */
data class ToolScreenState(
    val appBar: MainAppBarState? = null,
    val grandPiano: ValueSelectPreviousNextState? = null,
    val grandBoard: ValueSelectPreviousNextState? = null,
    val extGrandPiano: SlidePicturesState? = null,
    val extGrandBoard: SlidePicturesState? = null,
    val previousVoiceAction: SPAction? = null,
    val nextVoiceAction: SPAction? = null,
    val metronomeAction: SPAction? = null,
    val registrationTapAction: SPAction? = null,
    val lidOpenAction: SPAction? = null,
    val lidCloseAction: SPAction? = null,
    val recordingMenu: ToolViewState? = null,
    val descriptions: List<String> = emptyList(),
    val showPageNumber: Boolean = false,
    val scrollEnabled: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Instances hold no descriptor of their own. The getter forwards to the companion's, so every
     * message of this type reports the same field table.
     */
    override val descriptor: MessageDescriptor<ToolScreenState> get() = Companion.descriptor

    /**
     * This is computed on the first read only. Because all properties are vals, the cached size
     * cannot go stale for this instance, and copy() makes a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ToolScreenState> {
        /**
         * Every field is at its constructor default: null sub-messages, an empty descriptions
         * list, both flags false and no unknown fields.
         */
        val defaultInstance: ToolScreenState by lazy { ToolScreenState() }

        /**
         * Each field descriptor passes this::descriptor as a reference rather than its value. That
         * lets a field point back to this descriptor while the lazy initialiser is still running.
         */
        override val descriptor: MessageDescriptor<ToolScreenState> by lazy {
            // The field numbers are not listed in numeric order. The JSON name for appBar is
            // mainAppbar, which follows the proto name main_appbar, so the JSON key differs from
            // the Kotlin property name. The positional false is the oneof flag, so none of these
            // fields is in a oneof. grandPiano and grandBoard share ValueSelectPreviousNextState,
            // and the two ext fields share SlidePicturesState, so on the wire only the field
            // number tells the two members of each pair apart.
            MessageDescriptor(
                "ToolScreenState",
                ToolScreenState::class,
                this,
                listOf(
                    FieldDescriptor(this::descriptor, "main_appbar", 725742, FieldDescriptor.Type.Message(MainAppBarState.Companion), ToolScreenState::appBar, false, "mainAppbar"),
                    FieldDescriptor(this::descriptor, "grand_piano", 345432, FieldDescriptor.Type.Message(ValueSelectPreviousNextState.Companion), ToolScreenState::grandPiano, false, "grandPiano"),
                    FieldDescriptor(this::descriptor, "grand_board", 373832, FieldDescriptor.Type.Message(ValueSelectPreviousNextState.Companion), ToolScreenState::grandBoard, false, "grandBoard"),
                    FieldDescriptor(this::descriptor, "ext_grand_piano", 786344, FieldDescriptor.Type.Message(SlidePicturesState.Companion), ToolScreenState::extGrandPiano, false, "extGrandPiano"),
                    FieldDescriptor(this::descriptor, "ext_grand_board", 867325, FieldDescriptor.Type.Message(SlidePicturesState.Companion), ToolScreenState::extGrandBoard, false, "extGrandBoard"),
                    FieldDescriptor(this::descriptor, "previous_voice_action", 735853, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::previousVoiceAction, false, "previousVoiceAction"),
                    FieldDescriptor(this::descriptor, "next_voice_action", 574353, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::nextVoiceAction, false, "nextVoiceAction"),
                    FieldDescriptor(this::descriptor, "metronome_action", 745678, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::metronomeAction, false, "metronomeAction"),
                    FieldDescriptor(this::descriptor, "registration_tap_action", 184678, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::registrationTapAction, false, "registrationTapAction"),
                    FieldDescriptor(this::descriptor, "lid_open_action", 121586, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::lidOpenAction, false, "lidOpenAction"),
                    FieldDescriptor(this::descriptor, "lid_close_action", 746221, FieldDescriptor.Type.Message(SPAction.Companion), ToolScreenState::lidCloseAction, false, "lidCloseAction"),
                    FieldDescriptor(this::descriptor, "recording_menu", 827317, FieldDescriptor.Type.Message(ToolViewState.Companion), ToolScreenState::recordingMenu, false, "recordingMenu"),
                    FieldDescriptor(this::descriptor, "descriptions", 195321, FieldDescriptor.Type.Repeated<String>(FieldDescriptor.Type.Primitive.String()), ToolScreenState::descriptions, false, "descriptions"),
                    FieldDescriptor(this::descriptor, "show_page_number", 541743, FieldDescriptor.Type.Primitive.Bool(), ToolScreenState::showPageNumber, false, "showPageNumber"),
                    FieldDescriptor(this::descriptor, "scroll_enabled", 537543, FieldDescriptor.Type.Primitive.Bool(), ToolScreenState::scrollEnabled, false, "scrollEnabled"),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): ToolScreenState = decodeToolScreenState(this, u)
    }
}
