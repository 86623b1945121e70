/*
 * Holds the piano environment screen's presenter state as an immutable pbandk protobuf message. It
 * carries a title, optional nested states for the app-bar button, slider, picture-and-explanation
 * panel and previous/next value tile, plus a landscape flag. The companion builds one descriptor
 * lazily, giving each property its wire number and JSON name for pbandk's encoding, sizing and
 * JSON handling. Decoding goes through decodeWith, and fields the descriptor does not know are
 * kept in unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default (empty string, null, false, empty map), so the no-argument
 * constructor gives the all-default message; a null nested state means that sub-message is absent.
 */
data class PianoEnvironmentPresenterState(
    val title: String = "",
    val appBarRightButton: TextButtonState? = null,
    val sliderState: SliderState? = null,
    val pictureAndExplanationState: PictureAndExplanationState? = null,
    val valueSelectPreviousNextTile: ValueSelectPreviousNextTileState? = null,
    val isLandscape: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the one shared companion descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<PianoEnvironmentPresenterState>
        get() = Companion.descriptor

    /**
     * The size is computed on first access and cached. This holds because the data class is
     * immutable, and copy() creates a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<PianoEnvironmentPresenterState> {
        /**
         * Built once, on first access, rather than when the class is loaded.
         */
        override val descriptor: MessageDescriptor<PianoEnvironmentPresenterState> by lazy {
            MessageDescriptor(
                fullName = "PianoEnvironmentPresenterState",
                messageClass = PianoEnvironmentPresenterState::class,
                messageCompanion = Companion,
                fields = ArrayList<FieldDescriptor<PianoEnvironmentPresenterState, *>>(6).apply {
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "title",
                            174211,
                            FieldDescriptor.Type.Primitive.String(),
                            PianoEnvironmentPresenterState::title,
                            jsonName = "title"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "app_bar_right_button",
                            421631,
                            FieldDescriptor.Type.Message(TextButtonState.Companion),
                            PianoEnvironmentPresenterState::appBarRightButton,
                            jsonName = "appBarRightButton"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "picture_and_explanation_state",
                            514743,
                            FieldDescriptor.Type.Message(PictureAndExplanationState.Companion),
                            PianoEnvironmentPresenterState::pictureAndExplanationState,
                            jsonName = "pictureAndExplanationState"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "value_select_previous_next_tile",
                            563252,
                            FieldDescriptor.Type.Message(ValueSelectPreviousNextTileState.Serializer),
                            PianoEnvironmentPresenterState::valueSelectPreviousNextTile,
                            jsonName = "valueSelectPreviousNextTile"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "slider_state",
                            614842,
                            FieldDescriptor.Type.Message(SliderState.Companion),
                            PianoEnvironmentPresenterState::sliderState,
                            jsonName = "sliderState"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "is_landscape",
                            621684,
                            FieldDescriptor.Type.Primitive.Bool(),
                            PianoEnvironmentPresenterState::isLandscape,
                            jsonName = "isLandscape"
                        )
                    )
                }
            )
        }
        private val defaultState: PianoEnvironmentPresenterState by lazy { PianoEnvironmentPresenterState() }

        /**
         * Hands the raw decoder to decodeListState and returns the instance it produces.
         */
        override fun decodeWith(u: MessageDecoder): PianoEnvironmentPresenterState {
            return PianoEnvironmentPresenterState.decodeListState(u)
        }
    }
}
