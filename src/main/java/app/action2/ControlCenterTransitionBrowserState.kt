/*
 * Models a protobuf message, through pbandk, that pairs a browser URL with an optional
 * icon-and-title header. The companion builds a descriptor naming both fields with their wire
 * numbers and JSON names, and it hands decoding to a top-level function. Every property is a val,
 * so the serialized size is worked out once on first use and then reused. Equality, hashing and
 * the text form all cover the unknown fields as well as the two declared ones.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ControlCenterTransitionBrowserState(
    val iconAndTitle: ControlCenterIconAndTitleState? = null,
    val url: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // The manual tile under the names the control center rows build it by
    constructor(header: ControlCenterIconAndTitleState?, url: String) : this(iconAndTitle = header, url = url)

    /**
     * This holds the size that the Message default computes from the descriptor, and it runs only
     * on first access. Caching it is sound because no property can be reassigned after
     * construction.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<ControlCenterTransitionBrowserState> get() = ControlCenterTransitionBrowserState.descriptor

    override val protoSize: Int get() = protoSizeLazy

    override fun equals(other: Any?): Boolean{
        if(this === other) {
            return true
        }
        if(other !is ControlCenterTransitionBrowserState) {
            return false
        }
        if(iconAndTitle != other.iconAndTitle) {
            return false
        }
        if(url != other.url) {
            return false
        }
        if(unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        // Kotlin's nullable hashCode gives 0 for a null header, so a message without one hashes
        // from url and unknownFields alone.
        var result = iconAndTitle.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String{
        return "ControlCenterTransitionBrowserState(iconAndTitle=${iconAndTitle}, url=${url}, unknownFields=${unknownFields})"
    }

    companion object: Message.Companion<ControlCenterTransitionBrowserState> {

        /**
         * The companion passes itself to the decoder function along with the decoder.
         */
        override fun decodeWith(u: MessageDecoder) = decodeControlCenterTransitionBrowserState(this, u)

        /**
         * The lazy block lets each FieldDescriptor point back to this same descriptor through
         * this::descriptor. The fields are listed in ascending wire-number order, 525487 and then
         * 532604.
         */
        override val descriptor: MessageDescriptor<ControlCenterTransitionBrowserState> by lazy { MessageDescriptor(
            "ControlCenterTransitionBrowserState",
            ControlCenterTransitionBrowserState::class,
            this,
            listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "url",
                    number = 525487,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = ControlCenterTransitionBrowserState::url,
                    jsonName = "url"
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "icon_and_title",
                    number = 532604,
                    type = FieldDescriptor.Type.Message(ControlCenterIconAndTitleState.Companion),
                    value = ControlCenterTransitionBrowserState::iconAndTitle,
                    jsonName = "iconAndTitle"
                )
            )
        ) }

        /**
         * This is built once and has an empty url, no header and no unknown fields.
         */
        val defaultInstance: ControlCenterTransitionBrowserState by lazy { ControlCenterTransitionBrowserState() }


    }
}
