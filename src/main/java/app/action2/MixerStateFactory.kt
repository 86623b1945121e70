package app.action2

import app.model.d_2
import app.model.h_2

/**
 * Builds the h_2 for MixerSettings as a zero-argument function, so it can be passed wherever a
 * Function0<h_2> is expected.
 */
class MixerStateFactory() : Function0<h_2> {
    /**
     * Each call creates a new h_2 and a new mutable entry list, so changes one caller makes to its
     * list are not seen by other callers.
     */
    override fun invoke(): h_2 {
        // The MixerSettings companion is passed as a value, and each entry also holds a bound
        // reference to its descriptor.
        val companion = MixerSettings
        // The entries are listed in ascending order of their third argument, from 104639 to
        // 969571, so a new entry goes where its number fits. Each entry pairs a snake_case name
        // with the camelCase property its lambda reads, for example "picker_reverb_type" with
        // pickerReverbType. The lambdas cast their argument to MixerSettings, so passing any other
        // type throws ClassCastException.
        return h_2(
            "MixerState",
            MixerSettings::class,
            companion,
            mutableListOf(
                d_2(
                    companion::descriptor,
                    "explanations",
                    104639,
                    d_2.a_2.d_3(d_2.a_2.c_2.g_2()),
                    { any ->
                        (any as MixerSettings).explanations
                    },
                    false,
                    "explanations"
                ),
                d_2(
                    companion::descriptor,
                    "picker_reverb_type",
                    182505,
                    d_2.a_2.b_2(TextPickerState.Companion),
                    { any ->
                        (any as MixerSettings).pickerReverbType
                    },
                    false,
                    "pickerReverbType"
                ),
                d_2(
                    companion::descriptor,
                    "help_off_icon_button",
                    187924,
                    d_2.a_2.b_2(IconButtonState.Companion),
                    { any ->
                        (any as MixerSettings).helpOffIconButton
                    },
                    false,
                    "helpOffIconButton"
                ),
                d_2(
                    companion::descriptor,
                    "title_reverb",
                    198952,
                    d_2.a_2.c_2.g_2(),
                    { any ->
                        (any as MixerSettings).titleReverb
                    },
                    false,
                    "titleReverb"
                ),
                d_2(
                    companion::descriptor,
                    "reverb_type_name",
                    418709,
                    d_2.a_2.c_2.g_2(),
                    { any ->
                        (any as MixerSettings).reverbTypeName
                    },
                    false,
                    "reverbTypeName"
                ),
                d_2(
                    companion::descriptor,
                    "help_on_icon_button",
                    435619,
                    d_2.a_2.b_2(IconButtonState.Companion),
                    { any ->
                        (any as MixerSettings).helpOnIconButton
                    },
                    false,
                    "helpOnIconButton"
                ),
                d_2(
                    companion::descriptor,
                    "parts",
                    489360,
                    d_2.a_2.d_3(d_2.a_2.b_2(MixerPartState.Companion)),
                    { any ->
                        (any as MixerSettings).parts
                    },
                    false,
                    "parts"
                ),
                d_2(
                    companion::descriptor,
                    "title",
                    513694,
                    d_2.a_2.c_2.g_2(),
                    { any ->
                        (any as MixerSettings).title
                    },
                    false,
                    "title"
                ),
                d_2(
                    companion::descriptor,
                    "title_volume",
                    629371,
                    d_2.a_2.c_2.g_2(),
                    { any ->
                        (any as MixerSettings).titleVolume
                    },
                    false,
                    "titleVolume"
                ),
                d_2(
                    companion::descriptor,
                    "is_landscape",
                    651485,
                    d_2.a_2.c_2.a_3(),
                    { any ->
                        (any as MixerSettings).isLandscape
                    },
                    false,
                    "isLandscape"
                ),
                d_2(
                    companion::descriptor,
                    "help_button_tap_action",
                    688324,
                    d_2.a_2.b_2(SPAction.Companion),
                    { any ->
                        (any as MixerSettings).helpButtonTapAction
                    },
                    false,
                    "helpButtonTapAction"
                ),
                d_2(
                    companion::descriptor,
                    "title_pan",
                    811405,
                    d_2.a_2.c_2.g_2(),
                    { any ->
                        (any as MixerSettings).titlePan
                    },
                    false,
                    "titlePan"
                ),
                d_2(
                    companion::descriptor,
                    "app_bar_right_text_button",
                    942362,
                    d_2.a_2.b_2(TextButtonState.Companion),
                    { any ->
                        (any as MixerSettings).appBarRightTextButton
                    },
                    false,
                    "appBarRightTextButton"
                ),
                d_2(
                    companion::descriptor,
                    "master",
                    969571,
                    d_2.a_2.b_2(MixerPartState.Companion),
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
     * The shared instance has no state of its own, and every invoke() still builds a fresh h_2.
     */
    companion object {
        val instance: MixerStateFactory = MixerStateFactory()
    }
}
