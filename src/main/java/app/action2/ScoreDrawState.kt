/*
 * Holds a score's drawing state as an immutable protobuf message on the pbandk runtime: score
 * data, page-number and A-B repeat presenter parts, and three actions for next page, previous page
 * and tap. Decoding goes through the companion's decodeWith into readCompositePage. Encoding and
 * sizing rely on the shared descriptor, whose six entries map field numbers 1 to 6 onto the
 * properties. Every field is optional and defaults to null, so the default instance carries no
 * data.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each message property stays null when its field is absent, and unknownFields keeps any field
 * number the descriptor does not list.
 */
public data class ScoreDrawState(
    public val score: ScoreDrawDataState? = null,
    public val scorePageNumberAndPositionPresenterState: ScorePageNumberAndPositionPresenterState? = null,
    public val scoreABRepeatPresenterState: ScoreABRepeatPresenterState? = null,
    public val nextPageAction: SPAction? = null,
    public val previousPageAction: SPAction? = null,
    public val tapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The score presenter's names, in the fields' order. */
  public constructor(scoreDrawDataState: ScoreDrawDataState?, pageNumberAndPosition: ScorePageNumberAndPositionPresenterState?,
      repeatRange: ScoreABRepeatPresenterState?, onTapLeftPage: SPAction?, onTapRightPage: SPAction?, onTapHotspot: SPAction?,
  ) : this(scoreDrawDataState, pageNumberAndPosition, repeatRange, onTapLeftPage, onTapRightPage, onTapHotspot, emptyMap())
    /**
     * Computed once by the Message default on first read and then reused, which only holds because
     * every property is a val.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Every instance returns the companion's single descriptor instead of building its own.
     */
    public override val descriptor: MessageDescriptor<ScoreDrawState> get() = Companion.descriptor

    public companion object : Message.Companion<ScoreDrawState> {
        /**
         * The companion itself is passed along with the decoder, and the ScoreDrawState that
         * readCompositePage returns is the decoded result.
         */
        override fun decodeWith(u: MessageDecoder): ScoreDrawState = readCompositePage(this, u)

        /**
         * Built once on first use; with all fields null and no unknown fields it equals any
         * ScoreDrawState() by data-class equality.
         */
        public val defaultInstance: ScoreDrawState by lazy { ScoreDrawState() }

        /**
         * Lazy so the field entries can point back to this descriptor through a property reference
         * while the companion is still initialising; the list capacity of 6 matches the six fields
         * added.
         */
        override val descriptor: MessageDescriptor<ScoreDrawState> by lazy {
            MessageDescriptor(
                "ScoreDrawState",
                ScoreDrawState::class,
                this,
                ArrayList<FieldDescriptor<ScoreDrawState, *>>(6).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = FieldDescriptor.Type.Message(ScoreDrawDataState),
                            value = ScoreDrawState::score,
                            jsonName = "score",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "scorePageNumberAndPositionPresenterState",
                            number = 2,
                            type = FieldDescriptor.Type.Message(ScorePageNumberAndPositionPresenterState),
                            value = ScoreDrawState::scorePageNumberAndPositionPresenterState,
                            jsonName = "scorePageNumberAndPositionPresenterState",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "scoreABRepeatPresenterState",
                            number = 3,
                            type = FieldDescriptor.Type.Message(ScoreABRepeatPresenterState),
                            value = ScoreDrawState::scoreABRepeatPresenterState,
                            jsonName = "scoreABRepeatPresenterState",
                        )
                    )
                    // From field 4 on, the proto names are snake_case and jsonName is camelCase,
                    // while fields 1 to 3 use one camelCase name for both, so JSON keys are
                    // camelCase throughout.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "next_page_action",
                            number = 4,
                            type = FieldDescriptor.Type.Message(SPAction),
                            value = ScoreDrawState::nextPageAction,
                            jsonName = "nextPageAction",
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "previous_page_action",
                            number = 5,
                            type = FieldDescriptor.Type.Message(SPAction),
                            value = ScoreDrawState::previousPageAction,
                            jsonName = "previousPageAction",
                        )
                    )
                    // Fields 4, 5 and 6 all carry SPAction, so only the field number tells next,
                    // previous and tap apart in encoded data.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tap_action",
                            number = 6,
                            type = FieldDescriptor.Type.Message(SPAction),
                            value = ScoreDrawState::tapAction,
                            jsonName = "tapAction",
                        )
                    )
                }
            )
        }
    }
}
