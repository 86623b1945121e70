/*
 * Builds the side-list tiles for picking the alternate option MIDI input channel.
 * buildAlternateOptionItems walks the alternate option channel options in their given order and
 * makes one value-select tile per channel, with a localized caption, a selected flag and an
 * enabled flag from isAlternateOptionEnabled. It then wraps each tile in a
 * DetailSideListTileState. The enabled rule reads the main option channel selection, so the
 * channel chosen there cannot also be chosen here.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.DetailSideListTileState;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.MidiChannelKt;
import app.song.MidiInputChannel;
import app.state.AppState;

/**
 * 代替オプションメニュー項目を構築する。
 */
public abstract class AlternateOptionMenuItems {

    public static final List<DetailSideListTileState> createAlternateOptionItems(AppState state, TextFormatter formatter) {
        return buildAlternateOptionItems(state, formatter);
    }

    public static final boolean isAlternateOptionEnabled(AppState state, MidiInputChannel option) {
        // Checked first, so a channel already used as the main option channel is disabled even
        // when it is Off.
        if (state.getSong().getOptionChannelSelection().getSelected() == option) {
            return false;
        }
        // && binds tighter than ||, so every non-Off channel is enabled. Off is enabled only while
        // the Off setting is on and its lock is off. Example: Off with setting on and lock on
        // gives true && false, so false.
        return option != MidiInputChannel.Off || state.getSong().getAlternateOptionOffSetting().isOn() && !state.getSong().getAlternateOptionOffLock().isOn();
    }

    public static final List<DetailSideListTileState> buildAlternateOptionItems(AppState state, TextFormatter formatter) {
        Iterable<MidiInputChannel> channels = (Iterable) state.getSong().getAlternateOptionChannelSelection().getOptions();
        // Presizes to the options' size, or to 10 when they are not a Collection.
        Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (MidiInputChannel option : channels) {
            // Selection is an identity comparison with the current alternate channel. Tapping
            // dispatches selectAlternateOptionChannel carrying this channel.
            tiles.add(new ValueSelectListTileState(formatter.formatCaption(MidiChannelKt.getChannelKey(option), state), state.getSong().getAlternateOptionChannelSelection().getSelected() == option, isAlternateOptionEnabled(state, option), false, EventFactoryKt.selectAlternateOptionChannel(SPAction.decoder, option), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap()));
        }
        Iterable<ValueSelectListTileState> tileStates = (Iterable) tiles;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileStates, 10));
        // Second pass only changes the wrapper type; the tile order and count match the options.
        for (ValueSelectListTileState model : tileStates) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(model), kotlin.collections.MapsKt.emptyMap()));
        }
        return (List) items;
    }
}
