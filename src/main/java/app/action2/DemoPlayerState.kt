/*
 * Holds the state of a demo video player screen as a pbandk protobuf message: a title, optional
 * close button, play button and slider sub-states, a video path, a playing flag, and the position
 * and duration as doubles. The companion builds one lazily created descriptor that lists each
 * property with its proto field number, wire type and JSON name. pbandk uses that descriptor to
 * size, encode and decode instances. Decoding goes through StateDecoder, and defaultState gives a
 * shared all-default instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each property is a val with a default, so DemoPlayerState() is a complete message. The nested
 * button and slider messages default to null, and unknownFields keeps fields from the input that
 * this descriptor does not list.
 */
data class DemoPlayerState(
    val title: String = "",
    val closeButton: TextButtonState? = null,
    val playButton: IconButtonState? = null,
    val slider: LeftOriginSliderState? = null,
    val videoPath: String = "",
    val isPlaying: Boolean = false,
    val playPosition: Double = 0.0,
    val duration: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: MessageDescriptor<DemoPlayerState>
        get() = Companion.descriptor

    /**
     * Computes the inherited size once per instance on first access. This holds because every
     * property is a val, and copy() makes a new instance with its own cache.
     */
    private val protoSizeLazy by lazy {
        super.protoSize
    }

    override val protoSize: Int
        get() = protoSizeLazy

    companion object : Message.Companion<DemoPlayerState> {

        /**
         * Each field descriptor gets this@Companion::descriptor as a property reference rather
         * than a value. This lets the fields point back to a descriptor that is still being built
         * inside this lazy block. The list is sized for its eight entries.
         */
        override val descriptor: MessageDescriptor<DemoPlayerState> by lazy {
            MessageDescriptor(
                "DemoPlayerState",
                DemoPlayerState::class,
                this,
                ArrayList<FieldDescriptor<DemoPlayerState, *>>(8).apply {
                    // Entries are in ascending order of field number, not in constructor order.
                    // For example, is_playing at 0x266f2 comes before title at 0x28637.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "is_playing",
                            0x266f2,
                            FieldDescriptor.Type.Primitive.Bool(),
                            DemoPlayerState::isPlaying,
                            jsonName = "isPlaying"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "title",
                            0x28637,
                            FieldDescriptor.Type.Primitive.String(),
                            DemoPlayerState::title,
                            jsonName = "title"
                        )
                    )

                    // Message-typed fields pass the nested type's companion, so pbandk can decode
                    // the nested bytes into that type. The matching properties are nullable, which
                    // lets a missing sub-message decode as null.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "play_button",
                            0x7f4ed,
                            FieldDescriptor.Type.Message(IconButtonState),
                            DemoPlayerState::playButton,
                            jsonName = "playButton"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "duration",
                            0x8014d,
                            FieldDescriptor.Type.Primitive.Double(),
                            DemoPlayerState::duration,
                            jsonName = "duration"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "slider",
                            0x9cd8c,
                            FieldDescriptor.Type.Message(LeftOriginSliderState),
                            DemoPlayerState::slider,
                            jsonName = "slider"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "video_path",
                            0x9ce3d,
                            FieldDescriptor.Type.Primitive.String(),
                            DemoPlayerState::videoPath,
                            jsonName = "videoPath"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "close_button",
                            0xb6425,
                            FieldDescriptor.Type.Message(TextButtonState),
                            DemoPlayerState::closeButton,
                            jsonName = "closeButton"
                        )
                    )

                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "play_position",
                            0xe8b7e,
                            FieldDescriptor.Type.Primitive.Double(),
                            DemoPlayerState::playPosition,
                            jsonName = "playPosition"
                        )
                    )
                }
            )
        }

        /**
         * Built on first use and shared afterwards, so callers compare against or start from one
         * default instance.
         */
        val defaultState by lazy {
            DemoPlayerState()
        }

        /**
         * Passes this companion and the decoder to StateDecoder.decode, which produces the
         * instance.
         */
        override fun decodeWith(u: MessageDecoder): DemoPlayerState =
            StateDecoder.decode(this, u)
    }
}
