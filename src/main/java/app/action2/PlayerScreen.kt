package app.action2

import app.model.d_2
import app.model.h_2

class PlayerScreen {

    // Describes every field of the message: proto name, field number, type, property and JSON name.
    internal object StyleMainStateProvider : () -> h_2 {
        /**
         * Each call builds a new h_2 and a new field list. Nothing is cached here, so callers that
         * need one shared instance must keep it themselves.
         */
        override fun invoke(): h_2 {
            // Here PlayerScreen names the companion object. panelMessage::descriptor is a bound
            // reference, so building the list never reads descriptor. It is read only when an
            // entry calls the reference.
            val panelMessage = PlayerScreen
            // Entries are listed in strictly ascending field-number order, and no number repeats.
            // A new field keeps that order if it goes at its number's position. Protobuf numbers
            // must stay within 1..536870911 and outside 19000..19999; all of these do. A tag is
            // the number shifted left three bits and written as a varint. 145384 * 8 = 1163072,
            // under 2^21, so it takes 3 bytes. 926842 * 8 = 7414736, over 2^21, so it takes 4
            // bytes. The last argument is the lowerCamelCase form of the proto name, and it
            // matches the property name. For example, "is_sync_on" becomes "isSyncOn". Renaming a
            // property or proto field means updating both strings.
            return h_2(
                "StyleMainState",
                PlayerScreen::class,
                panelMessage,
                arrayListOf(
                    d_2(panelMessage::descriptor, "chord_indicator_chord_root_value", 145384, d_2.a_2.a_3(NoteName, true), PlayerScreen::chordIndicatorChordRootValue, false, "chordIndicatorChordRootValue"),
                    d_2(panelMessage::descriptor, "segment_parts", 157421, d_2.a_2.d_3(d_2.a_2.b_2(SegmentedControlCellState)), PlayerScreen::segmentParts, false, "segmentParts"),
                    d_2(panelMessage::descriptor, "title_indicator_explanation", 167355, d_2.a_2.c_2.g_2(), PlayerScreen::titleIndicatorExplanation, false, "titleIndicatorExplanation"),
                    d_2(panelMessage::descriptor, "section_change_current_beat", 168521, d_2.a_2.c_2.f_2(), PlayerScreen::sectionChangeCurrentBeat, false, "sectionChangeCurrentBeat"),
                    d_2(panelMessage::descriptor, "sync_button_explanation", 168534, d_2.a_2.c_2.g_2(), PlayerScreen::syncButtonExplanation, false, "syncButtonExplanation"),
                    d_2(panelMessage::descriptor, "section_change_timing_value", 355211, d_2.a_2.c_2.g_2(), PlayerScreen::sectionChangeTimingValue, false, "sectionChangeTimingValue"),
                    d_2(panelMessage::descriptor, "volume_slider", 362163, d_2.a_2.b_2(LeftOriginSliderState), PlayerScreen::volumeSlider, false, "volumeSlider"),
                    d_2(panelMessage::descriptor, "is_sync_on", 378113, d_2.a_2.c_2.a_3(), PlayerScreen::isSyncOn, false, "isSyncOn"),
                    d_2(panelMessage::descriptor, "part_title", 421453, d_2.a_2.b_2(ListTitleState), PlayerScreen::partTitle, false, "partTitle"),
                    d_2(panelMessage::descriptor, "chord_indicator_chord_type_value", 426842, d_2.a_2.a_3(ChordType, true), PlayerScreen::chordIndicatorChordTypeValue, false, "chordIndicatorChordTypeValue"),
                    d_2(panelMessage::descriptor, "is_auto_section_change_playing", 436742, d_2.a_2.c_2.a_3(), PlayerScreen::isAutoSectionChangePlaying, false, "isAutoSectionChangePlaying"),
                    d_2(panelMessage::descriptor, "tempo_dec_button", 516741, d_2.a_2.b_2(IncDecButtonState), PlayerScreen::tempoDecButton, false, "tempoDecButton"),
                    d_2(panelMessage::descriptor, "volume_title", 521533, d_2.a_2.b_2(ListTitleState), PlayerScreen::volumeTitle, false, "volumeTitle"),
                    d_2(panelMessage::descriptor, "style_category", 521853, d_2.a_2.c_2.g_2(), PlayerScreen::styleCategory, false, "styleCategory"),
                    d_2(panelMessage::descriptor, "section_change_button_explanation", 525754, d_2.a_2.c_2.g_2(), PlayerScreen::sectionChangeButtonExplanation, false, "sectionChangeButtonExplanation"),
                    d_2(panelMessage::descriptor, "tempo_slider", 527421, d_2.a_2.b_2(LeftOriginSliderState), PlayerScreen::tempoSlider, false, "tempoSlider"),
                    d_2(panelMessage::descriptor, "section_change_buttons", 528211, d_2.a_2.d_3(d_2.a_2.b_2(SectionChangeButtonState)), PlayerScreen::sectionChangeButtons, false, "sectionChangeButtons"),
                    d_2(panelMessage::descriptor, "chord_indicator_on_bass_note_value", 531453, d_2.a_2.a_3(NoteName, true), PlayerScreen::chordIndicatorOnBassNoteValue, false, "chordIndicatorOnBassNoteValue"),
                    d_2(panelMessage::descriptor, "is_chord_indicator_enabled", 531454, d_2.a_2.c_2.a_3(), PlayerScreen::isChordIndicatorEnabled, false, "isChordIndicatorEnabled"),
                    d_2(panelMessage::descriptor, "play_button", 532564, d_2.a_2.b_2(PlayButtonState), PlayerScreen::playButton, false, "playButton"),
                    d_2(panelMessage::descriptor, "style_title_tap_action", 631453, d_2.a_2.b_2(SPAction), PlayerScreen::styleTitleTapAction, false, "styleTitleTapAction"),
                    d_2(panelMessage::descriptor, "tempo_button", 631464, d_2.a_2.b_2(FramedTextButtonState), PlayerScreen::tempoButton, false, "tempoButton"),
                    d_2(panelMessage::descriptor, "section_change_timing_explanation", 631478, d_2.a_2.c_2.g_2(), PlayerScreen::sectionChangeTimingExplanation, false, "sectionChangeTimingExplanation"),
                    d_2(panelMessage::descriptor, "section_change_timing_beat", 631543, d_2.a_2.c_2.f_2(), PlayerScreen::sectionChangeTimingBeat, false, "sectionChangeTimingBeat"),
                    d_2(panelMessage::descriptor, "portrait_play_section_title", 631563, d_2.a_2.c_2.g_2(), PlayerScreen::portraitPlaySectionTitle, false, "portraitPlaySectionTitle"),
                    d_2(panelMessage::descriptor, "velocity_indicator_value", 631685, d_2.a_2.c_2.c_3(), PlayerScreen::velocityIndicatorValue, false, "velocityIndicatorValue"),
                    d_2(panelMessage::descriptor, "tempo_title", 632643, d_2.a_2.b_2(ListTitleState), PlayerScreen::tempoTitle, false, "tempoTitle"),
                    d_2(panelMessage::descriptor, "sync_button", 641443, d_2.a_2.b_2(SegmentedControlCellState), PlayerScreen::syncButton, false, "syncButton"),
                    d_2(panelMessage::descriptor, "tempo_slider_explanation", 641575, d_2.a_2.c_2.g_2(), PlayerScreen::tempoSliderExplanation, false, "tempoSliderExplanation"),
                    d_2(panelMessage::descriptor, "section_change_beat", 642156, d_2.a_2.c_2.f_2(), PlayerScreen::sectionChangeBeat, false, "sectionChangeBeat"),
                    d_2(panelMessage::descriptor, "play_button_explanation", 642157, d_2.a_2.c_2.g_2(), PlayerScreen::playButtonExplanation, false, "playButtonExplanation"),
                    d_2(panelMessage::descriptor, "velocity_indicator_explanation", 653157, d_2.a_2.c_2.g_2(), PlayerScreen::velocityIndicatorExplanation, false, "velocityIndicatorExplanation"),
                    d_2(panelMessage::descriptor, "sync_play_button", 721741, d_2.a_2.b_2(PlayButtonState), PlayerScreen::syncPlayButton, false, "syncPlayButton"),
                    d_2(panelMessage::descriptor, "main_appbar", 725742, d_2.a_2.b_2(MainAppBarState), PlayerScreen::mainAppbar, false, "mainAppbar"),
                    d_2(panelMessage::descriptor, "style_title", 742643, d_2.a_2.c_2.g_2(), PlayerScreen::styleTitle, false, "styleTitle"),
                    d_2(panelMessage::descriptor, "tempo_button_explanation", 753145, d_2.a_2.c_2.g_2(), PlayerScreen::tempoButtonExplanation, false, "tempoButtonExplanation"),
                    d_2(panelMessage::descriptor, "part_section_explanation", 764214, d_2.a_2.c_2.g_2(), PlayerScreen::partSectionExplanation, false, "partSectionExplanation"),
                    d_2(panelMessage::descriptor, "tempo_inc_button", 831432, d_2.a_2.b_2(IncDecButtonState), PlayerScreen::tempoIncButton, false, "tempoIncButton"),
                    d_2(panelMessage::descriptor, "picture_image_key", 842444, d_2.a_2.a_3(ImageKeyEnum), PlayerScreen::pictureImageKey, false, "pictureImageKey"),
                    d_2(panelMessage::descriptor, "volume_slider_explanation", 863146, d_2.a_2.c_2.g_2(), PlayerScreen::volumeSliderExplanation, false, "volumeSliderExplanation"),
                    d_2(panelMessage::descriptor, "tool_view", 926842, d_2.a_2.b_2(ToolViewState), PlayerScreen::toolView, false, "toolView"),
                )
            )
        }
    }
}
