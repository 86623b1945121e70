/*
 * Describes the protobuf schema of VoiceMainState so that pbandk can encode, decode and map it to
 * JSON by field, without hand-written code for each field. The single invoke call builds one
 * FieldDescriptor for each of the 25 properties and adds them in ascending field-number order. It
 * then wraps the list in a MessageDescriptor, together with the Kotlin class and its companion.
 * Every descriptor points back to VoiceMainState.Companion::descriptor, so the schema and the
 * message type refer to each other.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import images.ImageKey

/**
 * Builds the protobuf message descriptor of [VoiceMainState] with all of its fields.
 */
object VoiceMainStateProvider : Function0<MessageDescriptor<VoiceMainState>> {
    /**
     * Each call builds a new list and a new MessageDescriptor, because nothing is cached in this
     * object. The caller therefore decides whether the result is computed once and then shared.
     */
    override fun invoke(): MessageDescriptor<VoiceMainState> {
        // The capacity matches the 25 add calls below exactly, so the backing array never grows.
        // When a field is added or removed, adjust this number to keep that property.
        val list = ArrayList<FieldDescriptor<VoiceMainState, *>>(25)
        // The arguments are, in order: the parent descriptor as a property reference (not read
        // here), the proto field name, the field number, the wire type, the getter used when
        // encoding, the oneof flag (false everywhere here), and the JSON name. On the wire, 147842
        // becomes the tag 147842 << 3 | 2 = 1182738, which takes a three-byte varint.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "split_keyboard", 147842,
                (FieldDescriptor.Type.Message(SplitKeyboardState.Companion)),
                VoiceMainState::splitKeyboard,
                false,
                "splitKeyboard"
            )
        )
        // ImageKey is passed as the enum companion, so pbandk converts between enum values and
        // their integer numbers through it. The same type is reused for the layer and main image
        // keys.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "left_image_key", 157313,
                (FieldDescriptor.Type.Enum(ImageKey)),
                VoiceMainState::leftImageKey,
                false,
                "leftImageKey"
            )
        )
        // This is a plain proto string field, read through the leftPartVoiceName getter. The layer
        // and main parts have matching name and title fields with their own numbers.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "left_part_voice_name", 164367,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::leftPartVoiceName,
                false,
                "leftPartVoiceName"
            )
        )
        // SPAction serves as the message type for five tap-action fields, so a change to
        // SPAction's schema affects all of them at once.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "layer_image_tap_action", 179355,
                (FieldDescriptor.Type.Message(SPAction.Companion)),
                VoiceMainState::layerImageTapAction,
                false,
                "layerImageTapAction"
            )
        )
        // This is a repeated string: each element is written as its own length-delimited entry
        // under number 195321, and string entries are never packed. An empty list writes nothing.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "explanations", 195321,
                (FieldDescriptor.Type.Repeated<String>(
                    FieldDescriptor.Type.Primitive.String()
                )),
                VoiceMainState::explanations,
                false,
                "explanations"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "layer_part_voice_name", 351712,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::layerPartVoiceName,
                false,
                "layerPartVoiceName"
            )
        )
        // The nested dialog message travels together with the separate is_dialog_on flag below;
        // the flag is a different field and is not derived from this one.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "dialog", 378432,
                (FieldDescriptor.Type.Message(InformationPopupDialogState.Companion)),
                VoiceMainState::dialog,
                false,
                "dialog"
            )
        )
        // Boolean fields are encoded as varints under wire type 0.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_enabled_left_part", 385184,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isEnabledLeftPart,
                false,
                "isEnabledLeftPart"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_layer_on", 426311,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isLayerOn,
                false,
                "isLayerOn"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "layer_image_key", 456241,
                (FieldDescriptor.Type.Enum(ImageKey)),
                VoiceMainState::layerImageKey,
                false,
                "layerImageKey"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "main_part_voice_name", 457521,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::mainPartVoiceName,
                false,
                "mainPartVoiceName"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_dialog_on", 473456,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isDialogOn,
                false,
                "isDialogOn"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "left_text_button_tap_action", 475544,
                (FieldDescriptor.Type.Message(SPAction.Companion)),
                VoiceMainState::leftTextButtonTapAction,
                false,
                "leftTextButtonTapAction"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "left_image_tap_action", 478952,
                (FieldDescriptor.Type.Message(SPAction.Companion)),
                VoiceMainState::leftImageTapAction,
                false,
                "leftImageTapAction"
            )
        )
        // The field number is the wire identity. Renaming is_landscape or isLandscape affects only
        // text and JSON forms, but changing 529257 breaks compatibility with data already encoded.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_landscape", 529257,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isLandscape,
                false,
                "isLandscape"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "layer_part_title", 554893,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::layerPartTitle,
                false,
                "layerPartTitle"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_enabled_layer_part", 581821,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isEnabledLayerPart,
                false,
                "isEnabledLayerPart"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "is_left_on", 613453,
                (FieldDescriptor.Type.Primitive.Bool()),
                VoiceMainState::isLeftOn,
                false,
                "isLeftOn"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "left_part_title", 654314,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::leftPartTitle,
                false,
                "leftPartTitle"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "main_image_key", 718366,
                (FieldDescriptor.Type.Enum(ImageKey)),
                VoiceMainState::mainImageKey,
                false,
                "mainImageKey"
            )
        )
        // The JSON name mainAppbar keeps the lowercase "b" of the proto name main_appbar, because
        // the JSON name is the camel-case form of that proto name.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "main_appbar", 725742,
                (FieldDescriptor.Type.Message(MainAppBarState.Companion)),
                VoiceMainState::mainAppbar,
                false,
                "mainAppbar"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "main_image_tap_action", 726842,
                (FieldDescriptor.Type.Message(SPAction.Companion)),
                VoiceMainState::mainImageTapAction,
                false,
                "mainImageTapAction"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "layer_text_button_tap_action", 826313,
                (FieldDescriptor.Type.Message(SPAction.Companion)),
                VoiceMainState::layerTextButtonTapAction,
                false,
                "layerTextButtonTapAction"
            )
        )
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "main_part_title", 876524,
                (FieldDescriptor.Type.Primitive.String()),
                VoiceMainState::mainPartTitle,
                false,
                "mainPartTitle"
            )
        )
        // This field has the largest number in the list. Its tag, 926842 << 3 | 2 = 7414738,
        // exceeds 2^21, so it takes four varint bytes instead of the three used by the smaller
        // numbers.
        list.add(
            FieldDescriptor(
                VoiceMainState.Companion::descriptor,
                "tool_view", 926842,
                (FieldDescriptor.Type.Message(ToolViewState.Companion)),
                VoiceMainState::toolView,
                false,
                "toolView"
            )
        )
        // The message is registered under the name VoiceMainPresenterState, not the Kotlin class
        // name. That string is the message's schema name, while VoiceMainState::class and the
        // companion supply the runtime type and its decoder.
        return MessageDescriptor("VoiceMainPresenterState", VoiceMainState::class, VoiceMainState.Companion, list)
    }

}
