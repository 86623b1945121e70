/*
 * Describes the song display mode as an immutable pbandk message: the active SongDisplayMode and
 * two optional SPAction values, one for tapping and one for changing the display area size, plus
 * unknown fields kept from decoding. Decoding goes through decodeRoute, and the lazily built
 * descriptor ties each property to its field number and type, listing the fields by ascending
 * number rather than in constructor order. Equality, hashing and toString cover every property,
 * unknownFields included.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import app.model3.SongDisplayMode
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * activeDisplayMode defaults to the enum entry for wire value 0 through SongDisplayMode.fromValue,
 * the protobuf default for an enum; both actions default to null.
 */
class SongDisplayModeState(
    val activeDisplayMode: SongDisplayMode = SongDisplayMode.fromValue(0),
    val tapAction: SPAction? = null,
    val changeDisplayAreaSizeAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The song main screen's names, in the fields' order. */
    constructor(mode: SongDisplayMode, regularTabsAction: SPAction?, changeAreaAction: SPAction?) :
        this(mode, regularTabsAction, changeAreaAction, emptyMap())
    /**
     * The encoded size is computed once on first read and reused for later reads.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    /**
     * The first differing property returns false; actions are compared with their own equals, and
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongDisplayModeState) return false
        if (activeDisplayMode != other.activeDisplayMode) return false
        if (tapAction != other.tapAction) return false
        if (changeDisplayAreaSizeAction != other.changeDisplayAreaSizeAction) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Null actions contribute 0, so with both actions null and no unknown fields the result is
     * 31*31*31*h, that is 29791*h, where h is the mode's hash.
     */
    override fun hashCode(): Int {
        var result = activeDisplayMode.hashCode()
        result = 31 * result + (tapAction?.hashCode() ?: 0)
        result = 31 * result + (changeDisplayAreaSizeAction?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "SongDisplayModeState(activeDisplayMode=$activeDisplayMode, tapAction=$tapAction, changeDisplayAreaSizeAction=$changeDisplayAreaSizeAction, unknownFields=$unknownFields)"

    /**
     * All instances return the companion's single descriptor.
     */
    override val descriptor: MessageDescriptor<SongDisplayModeState> get() = Companion.descriptor

    companion object Companion : Message.Companion<SongDisplayModeState> {
        /**
         * Decoding is delegated to decodeRoute, which receives only the decoder.
         */
        override fun decodeWith(u: MessageDecoder): SongDisplayModeState = decodeRoute(u)

        /**
         * Created once on first access, holding the value-0 mode and no actions.
         */
        val defaultInstance: SongDisplayModeState by lazy { SongDisplayModeState() }

        /**
         * Both action fields name SPAction.decoder as their message companion; the descriptor
         * names are snake_case while jsonName keeps the camelCase property names.
         */
        override val descriptor: MessageDescriptor<SongDisplayModeState> by lazy {
            MessageDescriptor(
                fullName = "SongDisplayModeState",
                messageClass = SongDisplayModeState::class,
                messageCompanion = this,
                fields =
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "active_display_mode",
                            number = 424356,
                            type = FieldDescriptor.Type.Enum(enumCompanion = SongDisplayMode.Companion),
                            value = SongDisplayModeState::activeDisplayMode,
                            oneofMember = false,
                            jsonName = "activeDisplayMode",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "change_display_area_size_action",
                            number = 432466,
                            type = FieldDescriptor.Type.Message(messageCompanion = SPAction.decoder),
                            value = SongDisplayModeState::changeDisplayAreaSizeAction,
                            oneofMember = false,
                            jsonName = "changeDisplayAreaSizeAction",
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tap_action",
                            number = 653722,
                            type = FieldDescriptor.Type.Message(messageCompanion = SPAction.decoder),
                            value = SongDisplayModeState::tapAction,
                            oneofMember = false,
                            jsonName = "tapAction",
                        ),
                    ),
            )
        }
    }
}
