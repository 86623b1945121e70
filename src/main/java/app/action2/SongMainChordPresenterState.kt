/*
 * Holds a song's main chord presenter state as a pbandk protobuf message whose single oneof,
 * content, carries either a chord chart state or a not-show-chord state. The two getters unwrap
 * whichever case is set, and the descriptor reads the oneof members through them at field numbers
 * 716348 and 153698. Decoding is handed to RecordReaders2.readSongMainChordPresenterState along
 * with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null content means neither case is set, and then both getters return null.
 */
public data class SongMainChordPresenterState(
    public val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    // Non-null only while content holds the matching case.
    public val chordChartState: ChordChartState?
        get() = (content as? Content.ChordChart)?.value

    /**
     * For example, with content set to Content.NotShowChord(s) this returns s while
     * chordChartState returns null.
     */
    public val notShowChordState: NotShowChordState?
        get() = (content as? Content.NotShowChord)?.value

    /**
     * Computed once on first read and then reused, relying on every property being a val.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    public override val descriptor: MessageDescriptor<SongMainChordPresenterState> get() =
            Companion.descriptor

    /**
     * Sealed, so ChordChart and NotShowChord are the only cases, and each wraps a non-null value.
     */
    public sealed class Content<V>(
        value: V,
    ) : Message.OneOf<V>(value) {
        public class ChordChart(
            chordChartState: ChordChartState,
        ) : Content<ChordChartState>(chordChartState)

        public class NotShowChord(
            notShowChordState: NotShowChordState,
        ) : Content<NotShowChordState>(notShowChordState)
    }

    public companion object : Message.Companion<SongMainChordPresenterState> {
        /**
         * The companion is passed with the decoder, and the reader's return value is the decoded
         * message.
         */
        override fun decodeWith(u: MessageDecoder): SongMainChordPresenterState =
                RecordReaders2.readSongMainChordPresenterState(this, u)

        public val defaultInstance: SongMainChordPresenterState by lazy { SongMainChordPresenterState() }

        override val descriptor: MessageDescriptor<SongMainChordPresenterState> by
                lazy {
                    MessageDescriptor(
                        "SongMainChordPresenterState",
                        SongMainChordPresenterState::class,
                        this,
                        ArrayList<FieldDescriptor<SongMainChordPresenterState, *>>(2).apply {
                            // Both entries are oneofMember; since content holds one case at a
                            // time, at most one of the two getters is non-null, so at most one of
                            // these fields has a value to encode.
                            add(
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "not_show_chord_state",
                                    number = 153698,
                                    type = FieldDescriptor.Type.Message(NotShowChordState),
                                    value = SongMainChordPresenterState::notShowChordState,
                                    oneofMember = true,
                                    jsonName = "notShowChordState",
                                )
                            )
                            add(
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "chord_chart_state",
                                    number = 716348,
                                    type = FieldDescriptor.Type.Message(ChordChartState),
                                    value = SongMainChordPresenterState::chordChartState,
                                    oneofMember = true,
                                    jsonName = "chordChartState",
                                )
                            )
                        }
                    )
                }
    }
}
