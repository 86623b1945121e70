/*
 * Builds a ChordSimplifierConfiguration from the current song's chord qualities in AppState. The
 * allowed chord types are the union of every quality's chordTypes(). The bass flag is true only
 * when OnBass is among the qualities. With no qualities, the set is empty and the flag is false.
 */
package app.audio3;

import app.state.AppState;
import app.state.ChordQuality;
import com.dalratix.kotlinchordsimplifierlib.ChordSimplifierConfiguration;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class SimplifierUtils {
    public static final ChordSimplifierConfiguration buildSimplifierConfig(AppState state) {
        Iterable<ChordQuality> categories = state.getSong().getChordQualities();
        ArrayList allowedTypes = new ArrayList<>();

        // Types may repeat across qualities; converting to a set at the end drops the duplicates.
        for (ChordQuality category : categories) {
            CollectionsKt.addAll(allowedTypes, category.chordTypes());
        }

        // OnBass also passes through the loop above, so its own chordTypes are added as well as
        // setting this flag.
        boolean preserveBass = state.getSong().getChordQualities().contains(ChordQuality.OnBass);
        return ChordSimplifierConfiguration.Companion.from(CollectionsKt.toSet(allowedTypes), preserveBass);
    }

    public static final ChordSimplifierConfiguration toSimplifierConfig(AppState state) {
        return buildSimplifierConfig(state);
    }
}
