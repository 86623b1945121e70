/*
 * Builds the page states for choosing a piano and a reverb setting from the current AppState.
 * Slide-picture pages pair lists built from the selectable pianos or reverbs with a selected
 * index. Previous/next selectors put the current label between its neighbours' labels and attach
 * the matching previous and next actions. Every builder reads AppState and the current language
 * afresh on each call and passes an empty map as its last argument.
 */
package piano.settings;

import app.action2.SPAction;
import app.action2.SlidePicturesState;
import app.action2.ValueSelectPreviousNextState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.layout.Piano;
import app.layout.PianoState;
import app.mapping.LidPositionIconMapper;
import app.mapping.SymbolMapper;
import app.model2.ReverbValue;
import app.state.AppState;
import app.state.Language;
import app.state.Reverb;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ResultBuilder {
    /**
     * Forwards unchanged to createInitialPage, and the next three wrappers likewise forward to
     * createOffsetCursor, createTokenCursor and buildPage.
     */
    public static final SlidePicturesState createPage(AppState appState) {
        return createInitialPage(appState);
    }

    public static final ValueSelectPreviousNextState createOffsetPage(AppState appState, TextFormatter textFormatter, long offset, boolean allowTap) {
        return createOffsetCursor(appState, textFormatter, offset, allowTap);
    }

    public static final ValueSelectPreviousNextState createTokenPage(AppState appState, TextFormatter textFormatter, boolean allowTap) {
        return createTokenCursor(appState, textFormatter, allowTap);
    }

    public static final SlidePicturesState pageFromList(AppState appState, TextFormatter textFormatter) {
        return buildPage(appState, textFormatter);
    }

    /**
     * Converts each reverb selectable in the piano room, in list order, to a symbol. isTitle is
     * passed through to SymbolMapper, and buildPage calls this once with true and once with false
     * to get its two lists.
     */
    public static final List collectItems(AppState appState, boolean isTitle) {
        Iterable<Reverb> iterator = appState.getVoice().getReverb().getSelectableValuesInPianoRoom();
        // Kotlin's collectionSizeOrDefault uses the real size when the iterable is a Collection
        // and 10 otherwise, which only affects the initial capacity.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterator, 10));

        for(Reverb selectableReverb : iterator) {
            destination.add(SymbolMapper.toSymbol(selectableReverb, isTitle));
        }

        return destination;
    }

    public static final List collectEntries(AppState appState) {
        Iterable iterator = appState.getPiano().getSelectablePianos();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterator, 10));

        // Keeps the order of getSelectablePianos so that positions in this icon list match the
        // index that createInitialPage looks up in the same list.
        for (Piano piano : (Iterable<Piano>) iterator) {
            destination.add(LidPositionIconMapper.getLidPositionIcon(piano, piano.getLidPosition()));
        }

        return destination;
    }

    public static final SlidePicturesState createInitialPage(AppState appState) {
        PianoState pianoState = appState.getPiano();
        Piano preferred = pianoState.getPiano();
        // With no current piano, a fallback built from default arguments is used only for the
        // index lookup below.
        if (preferred == null) {
            // fallback piano built with all default arguments
            preferred = Piano.Companion.create(-1L, new java.util.LinkedHashMap<>(), false, false, false, false, "", app.settings7.ScreenState.Close);
        }

        // The same icon list is built twice for the first two arguments. When indexOfOrNull
        // returns null, the selected index becomes 0.
        return new SlidePicturesState(collectEntries(appState), collectEntries(appState),
                ListUtils.indexOfOrNull(pianoState.getSelectablePianos(), preferred) != null ? ((Integer) ListUtils.indexOfOrNull(pianoState.getSelectablePianos(), preferred)) : 0,
                MapsKt.emptyMap());
    }

    public static final ValueSelectPreviousNextState createOffsetCursor(AppState appState, TextFormatter textFormatter, long offset, boolean page) {
        Piano piano = appState.getPiano().getPiano();
        // The title is empty when there is no current piano or when it has no title for the
        // current language.
        String title = piano == null ? null : piano.getTitle((Language) appState.getUtility().getLanguage().getValue());
        if (title == null) {
            title = "";
        }
        SPAction nextAction = EventFactoryKt.nextPianoAction(SPAction.Companion);
        // offset is taken as the current piano's position. For example, offset 0 gives the title
        // of piano 1 as the next value and an empty string as the previous value.
        String nextValue = keyAtOffset(appState, offset, 1L);
        SPAction prevAction = EventFactoryKt.previousPianoAction(SPAction.Companion);
        String previousValue = keyAtOffset(appState, offset, -1L);
        // The page flag from the wrapper is passed as both the fifth and the sixth argument.
        return new ValueSelectPreviousNextState(previousValue, title, nextValue, true, page, page, prevAction, nextAction, MapsKt.emptyMap());
    }

    public static final ValueSelectPreviousNextState createTokenCursor(AppState appState, TextFormatter textFormatter, boolean page) {
        ReverbValue reverbValue = appState.getVoice().getReverb();
        String name = reverbValue.getAdjustedValue().getLabel((Language) appState.getUtility().getLanguage().getValue()); // convert Reverb to text
        SPAction nextAction = EventFactoryKt.nextReverbAction(SPAction.Companion);
        // At either end of the reverb range, the missing neighbour's label is an empty string, so
        // the selector shows nothing on that side.
        String nextValue = reverbValue.isLast() ? "" : reverbValue.getNext().getLabel((Language) appState.getUtility().getLanguage().getValue());
        SPAction prevAction = EventFactoryKt.previousReverbAction(SPAction.Companion);
        String previousValue = reverbValue.isFirst() ? "" : reverbValue.getPrevious().getLabel((Language) appState.getUtility().getLanguage().getValue());
        return new ValueSelectPreviousNextState(previousValue, name, nextValue, true, page, page, prevAction, nextAction, MapsKt.emptyMap());
    }

    public static final SlidePicturesState buildPage(AppState appState, TextFormatter textFormatter) {
        List<Reverb> source = appState.getVoice().getReverb().getSelectableValuesInPianoRoom();
        Reverb currentValue = appState.getVoice().getReverb().getAdjustedValue();
        List items = collectItems(appState, true);
        // Used when the current value is not in source. With three reverbs it is 2, and with no
        // reverbs it is -1.
        int defaultIndex = items.size() - 1;
        return new SlidePicturesState(
                items,
                collectItems(appState, false),
                ListUtils.indexOfOrNull(source, currentValue) != null ? ((Integer) ListUtils.indexOfOrNull(source, currentValue)) : defaultIndex,
                MapsKt.emptyMap());
    }

    public static final String keyAtOffset(AppState appState, long offset, long delta) {
        // With no selectable pianos, there is no neighbour title to look up.
        if (appState.getPiano().getSelectablePianos().isEmpty()) {
            return "";
        } else {
            // Any candidate outside the list range, whether negative or at the size or beyond,
            // yields an empty string. For example, with 4 pianos, offset 3 plus delta 1 gives 4,
            // which returns "", and offset 0 plus delta -1 gives -1, which also returns "".
            long candidate = offset + delta;
            return candidate >= 0L && candidate < (long) appState.getPiano().getSelectablePianos().size() ? ((Piano) appState.getPiano().getSelectablePianos().get((int) candidate)).getTitle((Language) appState.getUtility().getLanguage().getValue()) : "";
        }
    }
}
