/*
 * Builds the mixer tiles for the left, main and layer keyboard parts from the app state. For each
 * part it finds which controls exist by catching the exceptions of the part's spec check methods,
 * then decides whether the part is visible. A visible part gets a header, a pan knob, a
 * reverb-depth knob and a volume slider, combined into a MixerPartState. Hidden parts become null
 * and are filtered out, so the result keeps the left, main, layer order minus hidden parts.
 */
package app.settings4;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.CenterOriginKnobState;
import app.action2.IconAndTitleTileState;
import images.ImageKey;
import app.action2.LeftOriginKnobState;
import app.action2.MixerPartState;
import app.action2.MixerPartType;
import app.action2.SPAction;
import app.action2.VerticalSliderState;
import app.autofire.EventFactoryKt;
import app.autofire.PartLocalizer;
import app.dialog.TextFormatter;
import app.entity2.Voice;
import app.mapping.KeyboardTypeMappingKt;
import app.mapping.VoiceMapper;
import app.settings7.DefaultIndentPreset;
import app.settings7.LayerPartSupport;
import app.settings7.LeftPartSupport;
import app.settings7.LeftTimbreToggle;
import app.settings7.TimbreToggle;
import app.state.AppState;
import app.state.KeyboardPart;
import kotlin.collections.MapsKt;

public abstract class KeyboardSettings {

    public static final List buildItems(AppState appState, TextFormatter formatter) {
        return collectKeyboardItems(appState, formatter);
    }

    /**
     * True only when the part has a voice, the spec's default indent preset is not No, and that
     * voice reports isVRM. The reverb knob then reads the VRM reverb depth instead of the part's
     * own.
     */
    public static final boolean isActive(AppState appState, KeyboardPart part) {
        Voice voice = appState.getPart().getPartVoice(part);

        if (voice == null) {
            return false;
        }

        if (appState.getSpec().getDefaultIndentPreset() == DefaultIndentPreset.No) {
            return false;
        }

        return voice.isVRM();
    }

    public static final List collectKeyboardItems(AppState appState, TextFormatter formatter) {
        // The fixed order left, main, layer decides the tile order of the returned list.
        Iterable iterable = CollectionsKt.listOf(new KeyboardPart[]{KeyboardPart.KeyboardLeft, KeyboardPart.KeyboardMain, KeyboardPart.KeyboardLayer});

        // collectionSizeOrDefault returns the list's size here, three; the 10 applies only to
        // non-collection iterables.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object element : iterable) {
            KeyboardPart part = (KeyboardPart) element;

            // Each flag is false when the matching spec check throws. A false flag shows 0 for
            // that control, passes false with it and gives it UnknownActionType.
            boolean hasPan = canAdd(appState, part);
            boolean hasReverbDepth = isAdjustable(appState, part);
            boolean hasVolume = isMovable(appState, part);
            boolean visible = isVisible(appState, part);

            MixerPartState mixerPartState;

            if (visible) {
                // isSuppressed is true when the part switch is on, or when canDrop fails so that
                // no switch is read. It goes to the header, and ANDed with each capability flag,
                // to each control.
                boolean isSuppressed = isSuppressed(appState, part);
                MixerPartType mixerType = KeyboardTypeMappingKt.toKeyboardType(part);
                String caption = formatter.formatCaption(PartLocalizer.localizeKey(part), appState);

                ImageKey imageKey;

                // Falls back to the legacy other-voice icon when the part has no voice or the
                // mapper returns null for it.
                Voice v = appState.getPart().getPartVoice(part);

                if (v != null) {
                    ImageKey key = VoiceMapper.mapIconAndFlag(v, "", true);

                    if (key == null) {
                        imageKey = ImageKey.IconVoiceMainBigOtherLegacy.INSTANCE;
                    } else {
                        imageKey = key;
                    }

                } else {
                    imageKey = ImageKey.IconVoiceMainBigOtherLegacy.INSTANCE;
                }

                // Only non-main parts get a header action that opens their part settings; the main
                // part's header carries null.
                IconAndTitleTileState header = new IconAndTitleTileState(caption, isSuppressed, true, part != KeyboardPart.KeyboardMain ? EventFactoryKt.openPartSettings(SPAction.decoder, part) : null,
                        false, imageKey, null, MapsKt.emptyMap());
                // Pan is read as a Number and narrowed to float. Without pan ability it shows 0.0
                // and UnknownActionType, yet the change-pan event is still attached.
                CenterOriginKnobState knobPan = new CenterOriginKnobState(hasPan ? (float) ((Number) appState.getPart().getPan(part).getCurrent().getValue()).doubleValue() : 0.0f,
                        hasPan && isSuppressed, 0.0d, 0.0d, 0.0d,
                        hasPan ? PartLocalizer.getPanAction(part) : ActionType.UnknownActionType.INSTANCE, EventFactoryKt.changePan(SPAction.decoder, part), MapsKt.emptyMap());
                // Reverb depth comes from the voice's VRM reverb depth when isActive holds, and
                // otherwise from the part's own reverb depth. For example, a VRM voice on a spec
                // whose indent preset is not No shows the VRM value.
                LeftOriginKnobState knobReverbDepth = new LeftOriginKnobState(hasReverbDepth ? (float) ((Number) (isActive(appState, part) ? appState.getVoice().getVrmReverbDepth().getCurrent().getValue() : appState.getPart().getReverbDepth(
                        part).getCurrent().getValue())).doubleValue() : 0.0f,
                        hasReverbDepth && isSuppressed, 0.0d, 0.0d, 0.0d, hasReverbDepth ? PartLocalizer.getReverbDepthAction(part) : ActionType.UnknownActionType.INSTANCE,
                        EventFactoryKt.changeReverbDepth(SPAction.decoder, part), MapsKt.emptyMap());
                // The slider keeps the volume as a double, with no float narrowing, and uses 0.0
                // when volume ability is missing.
                VerticalSliderState volumeSlider = new VerticalSliderState(hasVolume ? ((Number) appState.getPart().getVolume(part).getCurrent().getValue()).doubleValue() : 0.0d,
                        hasVolume && isSuppressed, hasVolume ? PartLocalizer.getVolumeAction(part) : ActionType.UnknownActionType.INSTANCE,
                        EventFactoryKt.changeVolume(SPAction.decoder, part), false, MapsKt.emptyMap());

                mixerPartState = new MixerPartState(header, knobPan, knobReverbDepth, volumeSlider, mixerType, MapsKt.emptyMap());
            } else {
                // A null placeholder keeps one entry per part in the first pass; the second pass
                // removes it.
                mixerPartState = null;
            }

            destination.add(mixerPartState);
        }

        ArrayList collection = new ArrayList();

        // Drops hidden parts. For example, a spec with neither layer support nor a timbre toggle
        // yields at most two tiles, left then main.
        for (Object o : destination) {
            if (o != null) {
                collection.add(o);
            }
        }

        return collection;
    }

    // The spec lookups below throw when the part lacks the parameter.
    public static final boolean canDrop(AppState appState, KeyboardPart part) {
        // Any Throwable from the check, not only a spec error, counts as no ability.
        try {
            part.checkLevelAbility(appState.getSpec());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * collectKeyboardItems uses this result as the pan capability.
     */
    public static final boolean canAdd(AppState appState, KeyboardPart part) {
        try {
            part.checkSwitchAbility(appState.getSpec());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final boolean isVisible(AppState appState, KeyboardPart part) {
        // Main is always shown. Layer needs layer part support or a timbre toggle, and left needs
        // left part support or a left timbre toggle.
        switch (part) {
            case KeyboardMain:
                return true;

            case KeyboardLayer:
                return appState.getSpec().getLayerPartSupport() == LayerPartSupport.Yes || appState.getSpec().getTimbreToggle() == TimbreToggle.Yes;

            case KeyboardLeft:
                return appState.getSpec().getLeftPartSupport() == LeftPartSupport.Yes || appState.getSpec().getLeftTimbreToggle() == LeftTimbreToggle.Yes;

            default:
                break;
        }

        // Reached only for KeyboardPart values outside the three cases above.
        return false;
    }

    public static final boolean isSuppressed(AppState appState, KeyboardPart part) {
        // The switch state is read only when canDrop succeeds, so a part without level ability
        // never reaches getPartSwitch and counts as true.
        return canDrop(appState, part) ? ((Boolean) appState.getPart().getPartSwitch(part).isOn()).booleanValue() : true;
    }

    /**
     * collectKeyboardItems uses this result as the reverb-depth capability.
     */
    public static final boolean isAdjustable(AppState appState, KeyboardPart part) {
        try {
            part.checkPartAbility(appState.getSpec());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * collectKeyboardItems uses this result as the volume capability.
     */
    public static final boolean isMovable(AppState appState, KeyboardPart part) {
        try {
            part.checkSpecAbility(appState.getSpec());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

}
