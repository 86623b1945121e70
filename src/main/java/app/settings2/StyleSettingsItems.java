/*
 * Builds mixer strip states for the style parts: one overall strip, plus one strip per style part.
 * Each strip has a title tile, a pan knob, a reverb knob and a volume slider, all read from the
 * app state. A per-part strip disables its controls when the current style lacks that part in the
 * main section or the part is switched off. It shows a voice image only while connected.
 */
package app.settings2;

import com.dalratix.kotlinmidirulelib.MIDIVoice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.CenterOriginKnobState;
import app.action2.IconAndTitleTileState;
import images.ImageKey;
import app.action2.LeftOriginKnobState;
import app.action2.MixerPartState;
import app.action2.SPAction;
import app.action2.VerticalSliderState;

import app.entity2.VoiceIcon;
import app.state.AppState;
import app.state.KeyboardPart;
import app.style.Style;
import app.dialog.TextFormatter;
import app.mapping.VoiceRegistry;
import app.autofire.EventFactoryKt;
import app.autofire.PartLocalizer;
import kotlin.collections.MapsKt;
import app.action2.MixerPartType;

public abstract class StyleSettingsItems {
    public static MixerPartState getOverallItem(AppState state, TextFormatter formatter) {
        return buildOverallItem(state, formatter);
    }

    public static List<MixerPartState> getStyleItems(AppState state, TextFormatter formatter) {
        return buildStyleItems(state, formatter);
    }

    public static MixerPartState buildOverallItem(AppState state, TextFormatter formatter) {
        // The overall strip has no tap action or image, and its controls are always enabled. Knob
        // levels are narrowed to float, while the slider takes the level as is.
        KeyboardPart part = KeyboardPart.StyleOverall;
        return new MixerPartState(
                new IconAndTitleTileState(formatter.formatCaption(PartLocalizer.localizeKey(part), state), true, true, null, false, null, null, MapsKt.emptyMap()),
                new CenterOriginKnobState((float) state.getPart().getPanSetting(part).getLevel().getValue(), true, 0.0d, 0.0d, 0.0d, PartLocalizer.getPanAction(part), EventFactoryKt.panDoubleTapAction(SPAction.decoder, part), MapsKt.emptyMap()),
                new LeftOriginKnobState((float) state.getPart().getReverbSetting(part).getLevel().getValue(), true, 0.0d, 0.0d, 0.0d, PartLocalizer.getReverbDepthAction(part), EventFactoryKt.reverbDoubleTapAction(SPAction.decoder, part), MapsKt.emptyMap()),
                new VerticalSliderState(state.getPart().getVolumeSetting(part).getLevel().getValue(), true, PartLocalizer.getVolumeAction(part), EventFactoryKt.volumeDoubleTapAction(SPAction.decoder, part), false, MapsKt.emptyMap()),
                MixerPartType.Companion.fromValue(0),
                MapsKt.emptyMap());
    }

    public static List<MixerPartState> buildStyleItems(AppState state, TextFormatter formatter) {
        Iterable parts = KeyboardPart.Parts.styleParts();
        // Presized to the part count, or to 10 when it is unknown. One strip is added per part, in
        // order.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (Object element : parts) {
            KeyboardPart part = (KeyboardPart) element;
            VoiceIcon icon = state.getPart().getVoiceIcon(part);
            // Without a current style, every part counts as invalid, so all its controls are
            // disabled.
            boolean isPartValid = false;
            Style style = state.getStyle().getCurrentStyle();
            if (style != null) {
                // The main section value must be a SongSection, or the cast throws.
                isPartValid = style.hasPart((app.settings7.SongSection) state.getStyle().getMainSection().getValue(), part);
            }
            boolean isOn = state.getPart().getPartState(part).isEnabled();
            ImageKey midiVoice = null;
            // The voice image is looked up only when connected and the part has an icon. Otherwise
            // it stays null.
            if (state.getConnection().isConnected() && icon != null) {
                midiVoice = toMidiVoice(icon.getIconID());
            }
            IconAndTitleTileState icontile = new IconAndTitleTileState(formatter.formatCaption(PartLocalizer.localizeKey(part), state), isOn, isPartValid, EventFactoryKt.partTapAction(SPAction.decoder, part), false, midiVoice, null, MapsKt.emptyMap());
            double pan = state.getPart().getPanSetting(part).getLevel().getValue();
            // Pan, reverb and volume share one enabled rule: the part is valid and switched on. A
            // valid part that is off therefore still shows its levels, but with disabled controls.
            CenterOriginKnobState panKnobState = new CenterOriginKnobState((float) pan, isPartValid && isOn, 0.0d, 0.0d, 0.0d, PartLocalizer.getPanAction(part), EventFactoryKt.panDoubleTapAction(SPAction.decoder, part), MapsKt.emptyMap());
            // A VRM voice icon takes its depth from the voice's VRM reverb setting. No icon, or a
            // non-VRM icon, uses the part's own reverb level.
            float depth = (float) ((icon == null || !icon.isVRM()) ? state.getPart().getReverbSetting(part).getLevel().getValue() : state.getVoice().getVrmReverbDepth().getLevel().getValue());
            LeftOriginKnobState reverb = new LeftOriginKnobState(depth, isPartValid && isOn, 0.0d, 0.0d, 0.0d, PartLocalizer.getReverbDepthAction(part), EventFactoryKt.reverbDoubleTapAction(SPAction.decoder, part), MapsKt.emptyMap());
            VerticalSliderState slider = new VerticalSliderState(state.getPart().getVolumeSetting(part).getLevel().getValue(), isPartValid && isOn, PartLocalizer.getVolumeAction(part), EventFactoryKt.volumeDoubleTapAction(SPAction.decoder, part), false, MapsKt.emptyMap());
            destination.add(new MixerPartState(icontile, panKnobState, reverb, slider, MixerPartType.Companion.fromValue(0), MapsKt.emptyMap()));
        }
        return (List<MixerPartState>) destination;
    }

    public static ImageKey toMidiVoice(String iconId) {
        // A null icon id gives no image instead of a registry lookup.
        if (iconId == null) {
            return null;
        }
        return VoiceRegistry.findVoiceKey(MIDIVoice.Companion, iconId);
    }
}
