/*
 * Defines an immutable pbandk protobuf message for a player bar holding two text lines and four
 * optional icon buttons. The companion's lazily built descriptor maps each property to a field
 * number and JSON name, and decoding is delegated to decodeState with the companion. Equality,
 * hashing and the string form all cover the same seven properties, including unknownFields, and
 * the encoded size is computed only when first requested.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SongSelectPlayerBarState(
    val title: String = "",
    val subTitle: String = "",
    val prevButton: IconButtonState? = null,
    val playButton: IconButtonState? = null,
    val nextButton: IconButtonState? = null,
    val repeatButton: IconButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // The bar under the names the song select presenters build it by
    constructor(songName: String, songConnectStatus: String, previous: IconButtonState?, playPause: IconButtonState?, next: IconButtonState?, playMode: IconButtonState?) :
        this(title = songName, subTitle = songConnectStatus, prevButton = previous, playButton = playPause, nextButton = next, repeatButton = playMode)

    /**
     * Returns the companion's shared descriptor, so every instance reports the same field table.
     */
    override val descriptor: MessageDescriptor<SongSelectPlayerBarState>
        get() = Companion.descriptor

    /**
     * Size of the encoded message, computed once and cached.
     */
    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * Evaluated on the first read of protoSize by calling the Message interface's own
     * implementation, which this class overrides only to cache.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    /**
     * Compares all seven properties, so two bars that differ only in unrecognized fields kept in
     * unknownFields are not equal; buttons compare through IconButtonState.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SongSelectPlayerBarState) return false

        val state = other
        if (title != state.title) return false
        if (subTitle != state.subTitle) return false
        if (prevButton != state.prevButton) return false
        if (playButton != state.playButton) return false
        if (nextButton != state.nextButton) return false
        if (repeatButton != state.repeatButton) return false
        if (unknownFields != state.unknownFields) return false

        return true
    }

    /**
     * Combines the same seven properties that equals checks, each step multiplying the running
     * value by 31 and adding the next hash, with 0 for a null button.
     */
    override fun hashCode(): Int {
        var __result = title.hashCode()
        __result = 31 * __result + subTitle.hashCode()
        __result = 31 * __result + (prevButton?.hashCode() ?: 0)
        __result = 31 * __result + (playButton?.hashCode() ?: 0)
        __result = 31 * __result + (nextButton?.hashCode() ?: 0)
        __result = 31 * __result + (repeatButton?.hashCode() ?: 0)
        __result = 31 * __result + unknownFields.hashCode()
        return __result
    }

    /**
     * Prints every property, with nested buttons rendered by their own toString and absent ones as
     * null.
     */
    override fun toString(): kotlin.String = "SongSelectPlayerBarState(title=" +
            "$title, subTitle=$subTitle, prevButton=$prevButton, playButton=$playButton, nextButton=" + "" +
            "$nextButton, repeatButton=$repeatButton, unknownFields=$unknownFields)"

    companion object : Message.Companion<SongSelectPlayerBarState> {

        override val descriptor: MessageDescriptor<SongSelectPlayerBarState>
            get() = descriptorLazy.value

        /**
         * Hands the companion and the decoder to decodeState and returns the
         * SongSelectPlayerBarState it produces.
         */
        override fun decodeWith(
            u: MessageDecoder
        ): SongSelectPlayerBarState = decodeState(this, u)

        /**
         * Fields are listed by ascending number, so next_button (324737) precedes play_button
         * (374721) despite the constructor order; each pairs a snake_case proto name with a
         * camelCase jsonName and a property getter used to read the value.
         */
        private val descriptorLazy = lazy {
            // Each FieldDescriptor gets this::descriptor as a property reference rather than its
            // value, so building the list does not read descriptor while descriptorLazy is still
            // initializing.
            MessageDescriptor(
                fullName = "SongSelectPlayerBarState",
                messageClass = SongSelectPlayerBarState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "title",
                        number = 211343,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SongSelectPlayerBarState::title,
                        jsonName = "title"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sub_title",
                        number = 226757,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SongSelectPlayerBarState::subTitle,
                        jsonName = "subTitle"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "prev_button",
                        number = 242117,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState),
                        value = SongSelectPlayerBarState::prevButton,
                        jsonName = "prevButton"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "next_button",
                        number = 324737,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState),
                        value = SongSelectPlayerBarState::nextButton,
                        jsonName = "nextButton"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "play_button",
                        number = 374721,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState),
                        value = SongSelectPlayerBarState::playButton,
                        jsonName = "playButton"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "repeat_button",
                        number = 615666,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState),
                        value = SongSelectPlayerBarState::repeatButton,
                        jsonName = "repeatButton"
                    )
                )
            )
        }

        /**
         * Uses every constructor default: empty title and subTitle, all four buttons null and no
         * unknown fields; it is created on first access and then shared.
         */
        public val defaultInstance: SongSelectPlayerBarState by lazy { SongSelectPlayerBarState() }
    }
}
