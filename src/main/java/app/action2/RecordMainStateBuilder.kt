/*
 * Describes to the pbandk runtime how the Kotlin class MusicLibraryDetail maps onto the protobuf
 * message named RecordMainState, so encoders, decoders and the JSON mapping can reach each
 * property by field number or name. Calling the object builds one MessageDescriptor whose field
 * list pairs each wire field number and type with a property getter and a JSON key. Nested message
 * fields point at the companions of the button, artwork, method and action messages, which carry
 * their own descriptors.
 */
package app.action2

import images.ImageKey
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the protobuf descriptor of the "RecordMainState" message and its 15 fields.
internal object RecordMainStateBuilder : () -> MessageDescriptor<MusicLibraryDetail> {
    /**
     * Each call constructs a fresh descriptor and field list. The name given to fullName is the
     * message name, RecordMainState, and is set independently of the Kotlin class name.
     */
    override fun invoke(): MessageDescriptor<MusicLibraryDetail> = MessageDescriptor(
        fullName = "RecordMainState",
        messageClass = MusicLibraryDetail::class,
        messageCompanion = MusicLibraryDetail.Companion,
        fields = buildList {
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "metronome_button",
                    number = 187922,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = IconButtonState.Companion
                    ),
                    value = MusicLibraryDetail::metronomeButton,
                    jsonName = "metronomeButton",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "help_off_button",
                    number = 187924,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = IconButtonState.Companion
                    ),
                    value = MusicLibraryDetail::helpOffButton,
                    jsonName = "helpOffButton",
                )
            )
            // hasPresence = true keeps an unset icon apart from an icon set to the enum's zero
            // value, so a zero value that was explicitly set is still written.
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "icon",
                    number = 188761,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = ImageKey,
                        hasPresence = true,
                    ),
                    value = MusicLibraryDetail::icon,
                    jsonName = "icon",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "get_artwork",
                    number = 188762,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = GetArtwork.Companion
                    ),
                    value = MusicLibraryDetail::getArtwork,
                    jsonName = "getArtwork",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "rec_button",
                    number = 244185,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = IconButtonState.Companion
                    ),
                    value = MusicLibraryDetail::recButton,
                    jsonName = "recButton",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "new_button",
                    number = 318963,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = FramedTextButtonState.Companion
                    ),
                    value = MusicLibraryDetail::newButton,
                    jsonName = "newButton",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "rec_method",
                    number = 395205,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = RecordMethod.Companion
                    ),
                    value = MusicLibraryDetail::recMethod,
                    jsonName = "recMethod",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "help_on_button",
                    number = 435619,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = IconButtonState.Companion
                    ),
                    value = MusicLibraryDetail::helpOnButton,
                    jsonName = "helpOnButton",
                )
            )
            // jsonName is the lowerCamelCase form of name and serves as the key when the message
            // is written as JSON; here "song_name" becomes "songName".
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "song_name",
                    number = 510444,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = MusicLibraryDetail::songName,
                    jsonName = "songName",
                )
            )
            // A bool uses the varint wire type 0, so its tag is 531437 * 8 = 4251496, which lies
            // between 2^21 and 2^28 and needs four varint bytes.
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "is_display_midi_recording_controller",
                    number = 531437,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    value = MusicLibraryDetail::isDisplayMidiRecordingController,
                    jsonName = "isDisplayMidiRecordingController",
                )
            )
            // Repeated strings are never packed. Each list element is written as its own
            // length-delimited entry under tag number 590234, and an empty list writes nothing.
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "explanations",
                    number = 590234,
                    type = FieldDescriptor.Type.Repeated<String>(
                        valueType = FieldDescriptor.Type.Primitive.String()
                    ),
                    value = MusicLibraryDetail::explanations,
                    jsonName = "explanations",
                )
            )
            // The tap action is a nested message typed by the SPAction companion, so its bytes are
            // decoded with that message's own descriptor rather than this one.
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "help_button_tap_action",
                    number = 688324,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = SPAction.Companion
                    ),
                    value = MusicLibraryDetail::helpButtonTapAction,
                    jsonName = "helpButtonTapAction",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "title",
                    number = 828689,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = MusicLibraryDetail::title,
                    jsonName = "title",
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "is_audio",
                    number = 859385,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    value = MusicLibraryDetail::isAudio,
                    jsonName = "isAudio",
                )
            )
            // close_button uses TextButtonState, unlike the IconButtonState and
            // FramedTextButtonState of the other buttons. Its value is therefore decoded with that
            // message's own schema, and changing the companion changes how existing bytes are
            // read.
            add(
                FieldDescriptor(
                    messageDescriptor = MusicLibraryDetail.Companion::descriptor,
                    name = "close_button",
                    number = 942362,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = TextButtonState.Companion
                    ),
                    value = MusicLibraryDetail::closeButton,
                    jsonName = "closeButton",
                )
            )
        }
    )
}
