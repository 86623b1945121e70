/*
 * Wraps a presenter state that holds either a score draw state or a non-score draw state, never
 * both, as a pbandk protobuf message. The choice lives in the sealed Content oneof, and two
 * read-only accessors unwrap whichever variant is set. The lazily built companion descriptor marks
 * both fields as oneof members. Decoding is passed to readChoice together with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SongMainScorePresenterState(
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each subclass carries exactly one variant value, and a null content means neither field was
     * set.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class NonScoreDrawState(nonScoreDrawState: app.action2.NonScoreDrawState) :
            Content<app.action2.NonScoreDrawState>(nonScoreDrawState)

        class ScoreDrawState(scoreDrawState: app.action2.ScoreDrawState) :
            Content<app.action2.ScoreDrawState>(scoreDrawState)
    }

    /**
     * Yields null unless content is the NonScoreDrawState variant. For example, with content =
     * Content.ScoreDrawState(s) this returns null, while scoreDrawState returns s.
     */
    val nonScoreDrawState: app.action2.NonScoreDrawState?
        get() = (content as? Content.NonScoreDrawState)?.value

    val scoreDrawState: app.action2.ScoreDrawState?
        get() = (content as? Content.ScoreDrawState)?.value

    override val descriptor: MessageDescriptor<SongMainScorePresenterState> get() = Companion.descriptor
    /**
     * Cached once per instance, which holds because content cannot be reassigned.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SongMainScorePresenterState> {
        val defaultInstance: SongMainScorePresenterState by lazy { SongMainScorePresenterState() }

        override fun decodeWith(u: MessageDecoder): SongMainScorePresenterState = readChoice(this, u)

        override val descriptor: MessageDescriptor<SongMainScorePresenterState> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SongMainScorePresenterState, *>>(2)
            // oneofMember = true on both fields tells pbandk they belong to one oneof, so at most
            // one of field 1 or field 2 is written: the one whose accessor is non-null.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "scoreDrawState",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = app.action2.ScoreDrawState.Companion),
                    oneofMember = true,
                    jsonName = "scoreDrawState",
                    value = SongMainScorePresenterState::scoreDrawState
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "nonScoreDrawState",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = app.action2.NonScoreDrawState.Companion),
                    oneofMember = true,
                    jsonName = "nonScoreDrawState",
                    value = SongMainScorePresenterState::nonScoreDrawState
                )
            )
            MessageDescriptor(
                fullName = "SongMainScorePresenterState",
                messageClass = SongMainScorePresenterState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
