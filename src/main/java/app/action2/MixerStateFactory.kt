/*
 * Builds the protobuf message descriptor that pbandk uses to describe `MixerSettings` under the
 * message name "MixerState". Each call to `invoke` produces a new descriptor that lists fourteen
 * fields, each with its proto name, field number, wire type, a getter that reads the value from a
 * `MixerSettings`, and a camelCase JSON name. The field numbers appear in ascending order, from
 * 104639 to 969571. Nested message fields point at the companions of `TextPickerState`,
 * `IconButtonState`, `MixerPartState`, `SPAction` and `TextButtonState`, so those types supply
 * their own descriptors. The companion `instance` holds one shared factory, but it does not cache
 * a descriptor.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing `Function0` lets the factory be passed wherever a `() ->
 * MessageDescriptor<MixerSettings>` is expected, so building the descriptor can be put off until
 * it is first needed.
 */
class MixerStateFactory() : Function0<MessageDescriptor<MixerSettings>> {
    /**
     * Every field getter casts its argument with `as MixerSettings`, so passing any other message
     * type throws `ClassCastException`. In each `FieldDescriptor`, the second argument is the
     * snake_case proto name and the last is the JSON name, for example "title_reverb" and
     * "titleReverb". The `false` marks the field as not belonging to a oneof. Two fields are
     * repeated: `explanations` is a list of strings and `parts` is a list of `MixerPartState`.
     * `master` holds a single `MixerPartState`.
     */
    override fun invoke(): MessageDescriptor<MixerSettings> {
        // Each field receives `companion::descriptor` as a bound property reference rather than
        // its value. The descriptor is therefore not read while this one is still being built,
        // which avoids a circular dependency during initialization.
        val companion = MixerSettings
        // The registered message name "MixerState" differs from the Kotlin class name, which is
        // supplied separately as `MixerSettings::class`. Renaming either one changes a different
        // thing.
        return MessageDescriptor(
            "MixerState",
            MixerSettings::class,
            companion,
            mutableListOf(
                FieldDescriptor(
                    companion::descriptor,
                    "explanations",
                    104639,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
                    { any ->
                        (any as MixerSettings).explanations
                    },
                    false,
                    "explanations"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "picker_reverb_type",
                    182505,
                    FieldDescriptor.Type.Message(TextPickerState.Companion),
                    { any ->
                        (any as MixerSettings).pickerReverbType
                    },
                    false,
                    "pickerReverbType"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "help_off_icon_button",
                    187924,
                    FieldDescriptor.Type.Message(IconButtonState.Companion),
                    { any ->
                        (any as MixerSettings).helpOffIconButton
                    },
                    false,
                    "helpOffIconButton"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "title_reverb",
                    198952,
                    FieldDescriptor.Type.Primitive.String(),
                    { any ->
                        (any as MixerSettings).titleReverb
                    },
                    false,
                    "titleReverb"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "reverb_type_name",
                    418709,
                    FieldDescriptor.Type.Primitive.String(),
                    { any ->
                        (any as MixerSettings).reverbTypeName
                    },
                    false,
                    "reverbTypeName"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "help_on_icon_button",
                    435619,
                    FieldDescriptor.Type.Message(IconButtonState.Companion),
                    { any ->
                        (any as MixerSettings).helpOnIconButton
                    },
                    false,
                    "helpOnIconButton"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "parts",
                    489360,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(MixerPartState.Companion)),
                    { any ->
                        (any as MixerSettings).parts
                    },
                    false,
                    "parts"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "title",
                    513694,
                    FieldDescriptor.Type.Primitive.String(),
                    { any ->
                        (any as MixerSettings).title
                    },
                    false,
                    "title"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "title_volume",
                    629371,
                    FieldDescriptor.Type.Primitive.String(),
                    { any ->
                        (any as MixerSettings).titleVolume
                    },
                    false,
                    "titleVolume"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "is_landscape",
                    651485,
                    FieldDescriptor.Type.Primitive.Bool(),
                    { any ->
                        (any as MixerSettings).isLandscape
                    },
                    false,
                    "isLandscape"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "help_button_tap_action",
                    688324,
                    FieldDescriptor.Type.Message(SPAction.Companion),
                    { any ->
                        (any as MixerSettings).helpButtonTapAction
                    },
                    false,
                    "helpButtonTapAction"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "title_pan",
                    811405,
                    FieldDescriptor.Type.Primitive.String(),
                    { any ->
                        (any as MixerSettings).titlePan
                    },
                    false,
                    "titlePan"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "app_bar_right_text_button",
                    942362,
                    FieldDescriptor.Type.Message(TextButtonState.Companion),
                    { any ->
                        (any as MixerSettings).appBarRightTextButton
                    },
                    false,
                    "appBarRightTextButton"
                ),
                FieldDescriptor(
                    companion::descriptor,
                    "master",
                    969571,
                    FieldDescriptor.Type.Message(MixerPartState.Companion),
                    { any ->
                        (any as MixerSettings).master
                    },
                    false,
                    "master"
                )
            )
        )
    }

    /**
     * Other code can reach the factory through `MixerStateFactory.instance` without constructing a
     * new one.
     */
    companion object {
        /**
         * `instance` is created when the companion is first initialized. Calling `instance()`
         * still builds a fresh descriptor each time, because `invoke` stores nothing.
         */
        val instance: MixerStateFactory = MixerStateFactory()
    }
}
