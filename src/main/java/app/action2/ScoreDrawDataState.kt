/*
 * Holds the drawing data for a score page as an immutable pbandk protobuf message: an optional
 * maximum staff size, a count of staffs in the page, and lists of staff details and beat regions,
 * plus any unknown fields kept from decoding. The companion hands decoding to decodeTaggedPage and
 * publishes a lazily built descriptor that ties each property to its wire field number and type,
 * which pbandk uses for encoding, sizing and JSON names. Equality, hashing and toString cover
 * every property, unknownFields included, so two messages that differ only in unrecognised fields
 * are not equal.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import app.model3.SPSize
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so ScoreDrawDataState() gives the empty message with a null size,
 * a zero count and empty lists; the secondary constructor below passes an empty map for
 * unknownFields.
 */
class ScoreDrawDataState(
    val maxStaffSize: SPSize? = null,
    val numberOfScoreStaffsInPage: Long = 0L,
    val staffs: List<ScoreDrawStaffDetailState> = emptyList(),
    val beatRegions: List<BeatWithRegion2> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The score presenter's names, in the fields' order. */
    constructor(scoreSize: SPSize?, sessionId: Long, staffs: List<ScoreDrawStaffDetailState>, beatRegions: List<BeatWithRegion2>) :
        this(scoreSize, sessionId, staffs, beatRegions, emptyMap())
    /**
     * Computing the encoded size walks every field and nested message, so the value from the
     * Message default is worked out once on first read and reused; it reflects the fields as they
     * stood at that first read.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    /**
     * Properties are compared in declaration order and the first mismatch returns false; lists
     * compare element by element, so the same staffs in a different order make two messages
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreDrawDataState) return false
        if (maxStaffSize != other.maxStaffSize) return false
        if (numberOfScoreStaffsInPage != other.numberOfScoreStaffsInPage) return false
        if (staffs != other.staffs) return false
        if (beatRegions != other.beatRegions) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * A null maxStaffSize counts as 0 and an empty list hashes to 1, so with a count of 2 and
     * everything else empty the steps give 2, then 31*2+1=63, then 31*63+1=1954, then
     * 31*1954+0=60574.
     */
    override fun hashCode(): Int {
        var result = maxStaffSize?.hashCode() ?: 0
        result = 31 * result + numberOfScoreStaffsInPage.hashCode()
        result = 31 * result + staffs.hashCode()
        result = 31 * result + beatRegions.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "ScoreDrawDataState(maxStaffSize=$maxStaffSize, numberOfScoreStaffsInPage=$numberOfScoreStaffsInPage, staffs=$staffs, beatRegions=$beatRegions, unknownFields=$unknownFields)"

    /**
     * Forwards to the companion, so all instances share one descriptor object.
     */
    override val descriptor: MessageDescriptor<ScoreDrawDataState> get() = Companion.descriptor

    companion object Companion : Message.Companion<ScoreDrawDataState> {
        /**
         * Decoding is delegated to decodeTaggedPage, which receives this companion along with the
         * decoder.
         */
        override fun decodeWith(u: MessageDecoder): ScoreDrawDataState = decodeTaggedPage(this, u)

        /**
         * Created on first access; it equals any instance built with all defaults.
         */
        val defaultInstance: ScoreDrawDataState by lazy { ScoreDrawDataState() }

        /**
         * Lazy so that each FieldDescriptor can hold this@Companion::descriptor, a reference to
         * the descriptor that is still being built, without reading it during construction.
         */
        override val descriptor: MessageDescriptor<ScoreDrawDataState> by lazy {
            // maxStaffSize is a nested SPSize message, numberOfScoreStaffsInPage an Int64, and
            // staffs and beatRegions are repeated messages read through their own companions.
            MessageDescriptor(
                fullName = "ScoreDrawDataState",
                messageClass = ScoreDrawDataState::class,
                messageCompanion = this,
                fields =
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "maxStaffSize",
                            number = 135785,
                            type = FieldDescriptor.Type.Message(messageCompanion = SPSize.Companion),
                            value = ScoreDrawDataState::maxStaffSize,
                            oneofMember = false,
                            jsonName = "maxStaffSize",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "numberOfScoreStaffsInPage",
                            number = 224688,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = ScoreDrawDataState::numberOfScoreStaffsInPage,
                            oneofMember = false,
                            jsonName = "numberOfScoreStaffsInPage",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "staffs",
                            number = 423345,
                            type =
                                FieldDescriptor.Type.Repeated<ScoreDrawStaffDetailState>(
                                    valueType = FieldDescriptor.Type.Message(messageCompanion = ScoreDrawStaffDetailState.Companion),
                                ),
                            value = ScoreDrawDataState::staffs,
                            oneofMember = false,
                            jsonName = "staffs",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "beatRegions",
                            number = 567882,
                            type =
                                FieldDescriptor.Type.Repeated<BeatWithRegion2>(
                                    valueType = FieldDescriptor.Type.Message(messageCompanion = BeatWithRegion2.Companion),
                                ),
                            value = ScoreDrawDataState::beatRegions,
                            oneofMember = false,
                            jsonName = "beatRegions",
                        ),
                    ),
            )
        }
    }
}
