/*
 * Builds the vocal and microphone settings list from AppState. Each builder returns one
 * DetailSideListTileState: a level meter, on/off switches, sliders, entrance tiles that change app
 * mode, explanation texts or a section header. allItems calls all seventeen builders in a fixed
 * order and gathers them with listOfNotNull. Unlike the pedal list, no builder here is gated by
 * the spec. The four sliders share one pattern: a level value, an enabled flag, an ActionType and
 * an event from the factory, wrapped in a LeftOriginSliderTileState with the same fixed extra
 * arguments.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.LeftOriginSliderState;
import app.action2.LeftOriginSliderTileState;
import app.action2.MicInputLevelMeterTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import app.state.KeyboardPart;
import kotlin.collections.MapsKt;

public abstract class VocalMenuItems {

    /**
     * Entry point with the same result as allItems.
     */
    public static final List<DetailSideListTileState> items(final AppState appState, final TextFormatter textFormatter) {
        return allItems(appState, textFormatter);
    }

    /**
     * Explanation text that allItems places last, after the harmony controls it follows.
     */
    public static final DetailSideListTileState vocalHarmonyMessage(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_Msg_VocalHarmony";
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                        textFormatter.formatCaption(text, appState),
                        null,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Harmony volume slider whose enabled flag follows the vocal state's isEnabled. The mic volume
     * and reverb sliders pass true instead.
     */
    public static final DetailSideListTileState harmonyVolumeSlider(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_HarmonyVolume";
        final var type = ActionType.SetHarmonyVolume.INSTANCE;
        // The harmony volume level's value goes to the slider unchanged; no scaling happens here.
        final var percent = appState.getUtility().getHarmonyVolume().getLevel().getValue();
        final var enabled = appState.getUtility().getVocal().isEnabled();
        final var action = EventFactoryKt.harmonyVolumeEvent(SPAction.decoder);
        final var slider = new LeftOriginSliderState(percent, enabled, type, action, MapsKt.emptyMap());
        // The empty string and the two false flags are the same in every slider tile of this
        // class.
        final var tile = new LeftOriginSliderTileState(
                textFormatter.formatCaption(text, appState),
                "",
                false,
                slider,
                false,
                MapsKt.emptyMap());
        final var content = new DetailSideListTileState.Content.LeftOriginSlider(tile);
        return new DetailSideListTileState(content, MapsKt.emptyMap());
    }

    /**
     * Explanation text that allItems places right after the input level meter.
     */
    public static final DetailSideListTileState micInputLevelMessage(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_Msg_MicInputLevel";
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                        textFormatter.formatCaption(text, appState),
                        null,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Meter tile that gets only a caption and the mic input level value, with no action attached.
     */
    public static final DetailSideListTileState micInputLevelMeter(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_MicInputLevel";
        final var percent = appState.getUtility().getMicInputLevel().getLevel().getValue();
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.MicInputLevelMeter(new MicInputLevelMeterTileState(
                        textFormatter.formatCaption(text, appState),
                        percent,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Mic input switch keyed to the Mic keyboard part.
     */
    public static final DetailSideListTileState micInputSwitch(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_MicInput";
        final var part = KeyboardPart.Mic;
        // The switch shows the Mic part's current on state, and its event carries the negation of
        // that state. For example, when the switch reads on (true), the event is
        // micInputEvent(false).
        final var button = new OnOffSwitchState(
                appState.getPart().getMicSwitch(part).isOn(),
                true,
                EventFactoryKt.micInputEvent(SPAction.decoder, !(appState.getPart().getMicSwitch(part).isOn())),
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(
                textFormatter.formatCaption(text, appState),
                button,
                MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    /**
     * Lead vocal slider, gated on vocal isEnabled like the harmony slider.
     */
    public static final DetailSideListTileState leadVocalVolumeSlider(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_LeadVocalVolume";
        final var type = ActionType.SetLeadVocalVolume.INSTANCE;
        final var percent = appState.getUtility().getLeadVocalVolume().getLevel().getValue();
        final var enabled = appState.getUtility().getVocal().isEnabled();
        final var action = EventFactoryKt.leadVocalVolumeEvent(SPAction.decoder);
        final var slider = new LeftOriginSliderState(percent, enabled, type, action, MapsKt.emptyMap());
        final var tile = new LeftOriginSliderTileState(
                textFormatter.formatCaption(text, appState),
                "",
                false,
                slider,
                false,
                MapsKt.emptyMap());
        final var content = new DetailSideListTileState.Content.LeftOriginSlider(tile);
        return new DetailSideListTileState(content, MapsKt.emptyMap());
    }

    /**
     * Explanation text that follows the noise gate switch in allItems.
     */
    public static final DetailSideListTileState micNoiseGateMessage(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_Msg_MicNoiseGate";
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                        textFormatter.formatCaption(text, appState),
                        null,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Noise gate switch showing the current state. micNoiseGateEvent is built without an on/off
     * value.
     */
    public static final DetailSideListTileState micNoiseGateSwitch(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_MicNoiseGate";
        final var button = new OnOffSwitchState(
                appState.getUtility().getMicNoiseGate().isOn(),
                true,
                EventFactoryKt.micNoiseGateEvent(SPAction.decoder),
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(
                textFormatter.formatCaption(text, appState),
                button,
                MapsKt.emptyMap())), MapsKt.emptyMap());
    }

    /**
     * Explanation text that allItems places after the reverb depth slider.
     */
    public static final DetailSideListTileState micSoundMessage(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_Msg_MicSound";
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                        textFormatter.formatCaption(text, appState),
                        null,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    public static final DetailSideListTileState reverbDepthSlider(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_ReverbDepth";
        final var type = ActionType.SetMicReverbDepth.INSTANCE;
        // Reverb depth is read from the Mic part, and the slider is always enabled.
        final var percent = appState.getPart().getReverbDepth(KeyboardPart.Mic).getLevel().getValue();
        final var action = EventFactoryKt.micReverbDepthEvent(SPAction.decoder);
        final var slider = new LeftOriginSliderState(percent, true, type, action, MapsKt.emptyMap());
        final var tile = new LeftOriginSliderTileState(
                textFormatter.formatCaption(text, appState),
                "",
                false,
                slider,
                false,
                MapsKt.emptyMap());
        final var content = new DetailSideListTileState.Content.LeftOriginSlider(tile);
        return new DetailSideListTileState(content, MapsKt.emptyMap());
    }

    /**
     * Entrance tile whose subtitle is the mic setting's name in the selected language. Tapping it
     * switches app mode to UtilityMicSetting.
     */
    public static final DetailSideListTileState micSettingButton(final AppState appState, final TextFormatter textFormatter) {
        final var title = textFormatter.formatCaption("LSKey_UI_MicSetting", appState);
        final var subtitle = appState.getUtility().getMicSetting().getNameFor(
                appState.getUtility().getLanguages().getSelected()
        );
        final var action = EventFactoryKt.appModeEvent(SPAction.decoder, AppMode.UtilityMicSetting.INSTANCE);
        final var tile = new ValueSelectEntranceTileState(
                title,
                true,
                action,
                false,
                subtitle,
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.ValueSelectEntrance(tile),
                MapsKt.emptyMap());
    }

    public static final DetailSideListTileState vocalTypeItem(final AppState appState, final TextFormatter textFormatter) {
        final var title = textFormatter.formatCaption("LSKey_UI_Type", appState);
        // The subtitle is the vocal's name in the selected language. Tapping switches app mode to
        // UtilityMicType.
        final var subtitle = appState.getUtility().getVocal().getNameFor(appState.getUtility().getLanguages().getSelected());
        final var action = EventFactoryKt.appModeEvent(SPAction.decoder, AppMode.UtilityMicType.INSTANCE);
        final var tile = new ValueSelectEntranceTileState(
                title,
                true,
                action,
                false,
                subtitle,
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.ValueSelectEntrance(tile),
                MapsKt.emptyMap());
    }

    /**
     * Vocal effect switch showing the current on state. Its event is built without a value.
     */
    public static final DetailSideListTileState vocalEffectSelector(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_VocalEffect";
        final var button = new OnOffSwitchState(
                appState.getUtility().getVocalEffect().isOn(),
                true,
                EventFactoryKt.vocalEffectEvent(SPAction.decoder),
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(
                        textFormatter.formatCaption(text, appState),
                        button,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Harmony on/off switch following the same pattern as the vocal effect switch.
     */
    public static final DetailSideListTileState harmonyOnOffSwitch(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_HarmonyOnOff";
        final var button = new OnOffSwitchState(
                appState.getUtility().getHarmonyOnOff().isOn(),
                true,
                EventFactoryKt.harmonyOnOffEvent(SPAction.decoder),
                null,
                MapsKt.emptyMap());
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.OnOffSwitch(new OnOffSwitchListTileState(
                        textFormatter.formatCaption(text, appState),
                        button,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    /**
     * Explanation text that allItems places right after the mic volume slider.
     */
    public static final DetailSideListTileState micVolumeMessage(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_Msg_MicVolume";
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                        textFormatter.formatCaption(text, appState),
                        null,
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

    public static final DetailSideListTileState micVolumeSlider(final AppState appState, final TextFormatter textFormatter) {
        final var text = "LSKey_UI_MicVolume";
        final var type = ActionType.SetMicVolume.INSTANCE;
        // Mic volume is read from the Mic part, and the slider is always enabled.
        final var percent = appState.getPart().getMicVolume(KeyboardPart.Mic).getLevel().getValue();
        final var action = EventFactoryKt.micVolumeEvent(SPAction.decoder);
        final var slider = new LeftOriginSliderState(percent, true, type, action, MapsKt.emptyMap());
        final var tile = new LeftOriginSliderTileState(
                textFormatter.formatCaption(text, appState),
                "",
                false,
                slider,
                false,
                MapsKt.emptyMap());
        final var content = new DetailSideListTileState.Content.LeftOriginSlider(tile);
        return new DetailSideListTileState(content, MapsKt.emptyMap());
    }

    /**
     * Every builder called here returns a new tile, so the list holds all seventeen in this order:
     * the input level meter and its text, input switch, volume slider and its text, the mic
     * setting entrance, reverb and sound text, noise gate switch and text. After those come the
     * harmony section header, type entrance, harmony switch, effect switch, the two vocal volume
     * sliders and the closing harmony text.
     */
    public static final List<DetailSideListTileState> allItems(final AppState appState, final TextFormatter textFormatter) {
        return CollectionsKt.listOfNotNull(
                micInputLevelMeter(appState, textFormatter),
                micInputLevelMessage(appState, textFormatter),
                micInputSwitch(appState, textFormatter),
                micVolumeSlider(appState, textFormatter),
                micVolumeMessage(appState, textFormatter),
                micSettingButton(appState, textFormatter),
                reverbDepthSlider(appState, textFormatter),
                micSoundMessage(appState, textFormatter),
                micNoiseGateSwitch(appState, textFormatter),
                micNoiseGateMessage(appState, textFormatter),
                vocalHarmonyItem(appState, textFormatter),
                vocalTypeItem(appState, textFormatter),
                harmonyOnOffSwitch(appState, textFormatter),
                vocalEffectSelector(appState, textFormatter),
                leadVocalVolumeSlider(appState, textFormatter),
                harmonyVolumeSlider(appState, textFormatter),
                vocalHarmonyMessage(appState, textFormatter)
        );
    }

    /**
     * Section header with only a caption. allItems places it before the vocal type entrance to
     * start the harmony group.
     */
    public static final DetailSideListTileState vocalHarmonyItem(final AppState appState, final TextFormatter textFormatter) {
        return new DetailSideListTileState(
                new DetailSideListTileState.Content.SectionHeader(new SectionHeaderTileState(
                        textFormatter.formatCaption("LSKey_UI_VocalHarmony", appState),
                        MapsKt.emptyMap())),
                MapsKt.emptyMap());
    }

}
