/*
 * Holds the master EQ screen's display state as an immutable pbandk protobuf message, and maps
 * each of its ten fields to a wire number, a proto name and a JSON name. The companion builds one
 * shared MessageDescriptor on first use, listing every field with its getter; pbandk uses that
 * descriptor to size and encode instances. Decoding is handed to decodeUtilityMasterEQState along
 * with the companion and the decoder. A secondary constructor maps the presenter's names onto the
 * primary properties, and defaultInstance gives an all-default value.
 */
package presentation

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.EqGraphState as UtilityMasterEQGraphState
import app.action2.IconButtonState
import app.action2.SPAction
import app.action2.UtilityMasterEQBandState
import app.action2.decodeMasterEqState as decodeUtilityMasterEQState

/**
 * Every property has a default, so UtilityMasterEQState() yields empty strings, null buttons, a
 * null tap action and graph, and empty lists. unknownFields carries entries keyed by field numbers
 * that the descriptor below does not list.
 */
data class UtilityMasterEQState(
    val title: String = "",
    val helpOffIconButton: IconButtonState? = null,
    val helpOnIconButton: IconButtonState? = null,
    val helpButtonTapAction: SPAction? = null,
    val backIconButton: IconButtonState? = null,
    val settingIconButton: IconButtonState? = null,
    val settingName: String = "",
    val bands: List<UtilityMasterEQBandState> = emptyList(),
    val explanations: List<String> = emptyList(),
    val graph: UtilityMasterEQGraphState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The master EQ screen's names (UtilityMasterEqPresenter): the EQ's name, the help button's tap,
     * the back and save/load buttons, the help off and on buttons, the graph and the help texts.
     */
    constructor(
        title: String, eqName: String, bands: List<UtilityMasterEQBandState>, buttonOne: SPAction?,
        backButton: IconButtonState?, mastereqSave: IconButtonState?, helpButton: IconButtonState?, helpIcon: IconButtonState?,
        eqGraphState: UtilityMasterEQGraphState?, helpItems: List<String>,
    ) : this(title = title, helpOffIconButton = helpButton, helpOnIconButton = helpIcon, helpButtonTapAction = buttonOne,
        backIconButton = backButton, settingIconButton = mastereqSave, settingName = eqName, bands = bands,
        explanations = helpItems, graph = eqGraphState)

    /**
     * Returns the companion's shared descriptor, so all instances use one field table, built only
     * when it is first needed.
     */
    override val descriptor: MessageDescriptor<UtilityMasterEQState> get() = Companion.descriptor
    /**
     * The Message default computes this from the descriptor on first access, and the instance then
     * reuses it. Every property is a val, so the cached size stays tied to the values given at
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<UtilityMasterEQState> {
        /**
         * Builds an instance from a decoder by passing this companion, which carries the
         * descriptor, to decodeUtilityMasterEQState. How the fields are read is left to that
         * function.
         */
        override fun decodeWith(u: MessageDecoder): UtilityMasterEQState = decodeUtilityMasterEQState(this, u)

        /**
         * Built once, on first access. Each FieldDescriptor gets this::descriptor as a property
         * reference rather than as a value, so a field can point back to its message descriptor
         * without reading it while it is still being built.
         */
        override val descriptor: MessageDescriptor<UtilityMasterEQState> by lazy {
            // The capacity of 10 matches the ten fields added below. Adding an eleventh field only
            // makes the list grow.
            val fields = ArrayList<FieldDescriptor<UtilityMasterEQState, *>>(10)

            // Fields are added in ascending field number, from 104639 for explanations up to
            // 982847 for setting_icon_button. Placing a new field by its number keeps that order.
            // A repeated string field that is absent yields the empty-list default.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "explanations",
                    number = 104639,
                    type = FieldDescriptor.Type.Repeated<String>(FieldDescriptor.Type.Primitive.String()),
                    value = UtilityMasterEQState::explanations,
                    jsonName = "explanations",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "setting_name",
                    number = 162383,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = UtilityMasterEQState::settingName,
                    jsonName = "settingName",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "help_off_icon_button",
                    number = 187923,
                    type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                    value = UtilityMasterEQState::helpOffIconButton,
                    jsonName = "helpOffIconButton",
                )
            )
            // graph is a nested message with a null default, so it stays null when absent rather
            // than taking an empty graph.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "graph",
                    number = 412368,
                    type = FieldDescriptor.Type.Message(UtilityMasterEQGraphState.Companion),
                    value = UtilityMasterEQState::graph,
                    jsonName = "graph",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "help_on_icon_button",
                    number = 435618,
                    type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                    value = UtilityMasterEQState::helpOnIconButton,
                    jsonName = "helpOnIconButton",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "help_button_tap_action",
                    number = 688324,
                    type = FieldDescriptor.Type.Message(SPAction.Companion),
                    value = UtilityMasterEQState::helpButtonTapAction,
                    jsonName = "helpButtonTapAction",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "title",
                    number = 796353,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = UtilityMasterEQState::title,
                    jsonName = "title",
                )
            )
            // bands is a repeated field of nested messages, and UtilityMasterEQBandState.Companion
            // describes each element. When absent, bands keeps its empty-list default.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "bands",
                    number = 835421,
                    type = FieldDescriptor.Type.Repeated<UtilityMasterEQBandState>(FieldDescriptor.Type.Message(UtilityMasterEQBandState.Companion)),
                    value = UtilityMasterEQState::bands,
                    jsonName = "bands",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "back_icon_button",
                    number = 894327,
                    type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                    value = UtilityMasterEQState::backIconButton,
                    jsonName = "backIconButton",
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "setting_icon_button",
                    number = 982847,
                    type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                    value = UtilityMasterEQState::settingIconButton,
                    jsonName = "settingIconButton",
                )
            )
            // fullName has no package prefix, so the descriptor names this message by the bare
            // name UtilityMasterEQState.
            MessageDescriptor(
                fullName = "UtilityMasterEQState",
                messageClass = UtilityMasterEQState::class,
                messageCompanion = this,
                fields = fields,
            )
        }

        /**
         * Created on first use through the primary constructor with all defaults. Because this is
         * a data class, it is equal to any instance built with no arguments.
         */
        val defaultInstance: UtilityMasterEQState by lazy { UtilityMasterEQState() }
    }
}
