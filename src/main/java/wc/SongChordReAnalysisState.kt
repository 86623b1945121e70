/*
 * Holds the state for tempo and meter choices as a pbandk Message. Each choice has a title, an
 * optional help button and a list of segmented-control cells, and there are cancel and re-analyze
 * buttons. The companion creates a default instance lazily and hands decoding to decodeSpan. It
 * also builds, lazily, the descriptor that maps each property to its field number, type and JSON
 * name. Every instance returns that shared descriptor and caches its encoded size after the first
 * request.
 */
package wc

import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import app.action2.SegmentedControlCellState
import app.action2.decodeSpan
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default (empty string, null button, empty list, no unknown fields), so a
 * no-argument call gives the state with nothing set.
 */
data class SongChordReAnalysisState(
    val tempoTitle: String = "",
    val tempoHelp: IconButtonState? = null,
    val tempoCells: List<SegmentedControlCellState> = listOf(),
    val meterTitle: String = "",
    val meterHelp: IconButtonState? = null,
    val meterCells: List<SegmentedControlCellState> = listOf(),
    val cancelButton: FramedTextButtonState? = null,
    val reAnalyzeButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    companion object : Message.Companion<SongChordReAnalysisState> {
        @JvmField
        val defaultState = kotlin.lazy { SongChordReAnalysisState() }

        /**
         * pbandk calls this to decode the message, and it passes the decoder through to decodeSpan
         * unchanged.
         */
        override fun decodeWith(u: MessageDecoder): SongChordReAnalysisState {
            return decodeSpan(u)
        }

        /**
         * Each field gets the property reference this@Companion::descriptor rather than its value,
         * so building a field never reads this lazy while it is still being initialised.
         */
        override val descriptor: MessageDescriptor<SongChordReAnalysisState> by kotlin.lazy {
            MessageDescriptor(
                fullName = "SongChordReAnalysisState",
                messageClass = SongChordReAnalysisState::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<SongChordReAnalysisState, *>>(8).apply {
                    // name holds the snake_case field name and jsonName the camelCase key used for
                    // JSON; value is the getter read when encoding.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "meter_title",
                            number = 449884,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "meterTitle",
                            value = SongChordReAnalysisState::meterTitle
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "meter_help",
                            number = 578475,
                            type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                            jsonName = "meterHelp",
                            value = SongChordReAnalysisState::meterHelp
                        )
                    )
                    // Repeated over a Message type means each element of meterCells is encoded as
                    // its own SegmentedControlCellState entry under the same number 688987.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "meter_cells",
                            number = 688987,
                            type = FieldDescriptor.Type.Repeated<SegmentedControlCellState>(
                                FieldDescriptor.Type.Message(SegmentedControlCellState.Companion)
                            ),
                            jsonName = "meterCells",
                            value = SongChordReAnalysisState::meterCells
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tempo_title",
                            number = 734864,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "tempoTitle",
                            value = SongChordReAnalysisState::tempoTitle
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "cancel_button",
                            number = 754540,
                            type = FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                            jsonName = "cancelButton",
                            value = SongChordReAnalysisState::cancelButton
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "re_analyze_button",
                            number = 839570,
                            type = FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
                            jsonName = "reAnalyzeButton",
                            value = SongChordReAnalysisState::reAnalyzeButton
                        )
                    )
                    // tempoCells has the same repeated shape as meterCells, but under its own
                    // number 988780.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tempo_cells",
                            number = 988780,
                            type = FieldDescriptor.Type.Repeated<SegmentedControlCellState>(
                                FieldDescriptor.Type.Message(SegmentedControlCellState.Companion)
                            ),
                            jsonName = "tempoCells",
                            value = SongChordReAnalysisState::tempoCells
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tempo_help",
                            number = 999990,
                            type = FieldDescriptor.Type.Message(IconButtonState.Companion),
                            jsonName = "tempoHelp",
                            value = SongChordReAnalysisState::tempoHelp
                        )
                    )
                }
            )
        }
    }

    /**
     * Every instance hands back the one companion descriptor, so none is built per object.
     */
    override val descriptor: MessageDescriptor<SongChordReAnalysisState> get() = SongChordReAnalysisState.descriptor

    /**
     * The size comes from Message's default computation on first access and is reused afterwards,
     * because the lazy delegate runs it only once per instance.
     */
    override val protoSize: Int by kotlin.lazy { super.protoSize }
}
