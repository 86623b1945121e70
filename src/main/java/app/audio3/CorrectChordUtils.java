/*
 * Converts a ChordCorrectorInputElement into the chord-corrector library's
 * CorrectChordInputElement. It copies over the tatum, feature and chord. toCorrectChordInput only
 * delegates to buildCorrectChordInput.
 */
package app.audio3;

import app.ralrerix.ChordCorrectorInputElement;
import com.dalratix.kotlinaccellib.CorrectChordInputElement;

public abstract class CorrectChordUtils {
    public static final CorrectChordInputElement buildCorrectChordInput(ChordCorrectorInputElement input) {
        return CorrectChordInputElement.Companion.from(input.getTatum(), input.getFeature(), input.getChord());
    }

    public static final CorrectChordInputElement toCorrectChordInput(ChordCorrectorInputElement input) {
        return buildCorrectChordInput(input);
    }
}
