/*
 * Each method reads the AppState alongside a list of source parts and returns a list of model
 * values; the input list type sets the family: KeyboardPart lists give PartInt, PartBool or
 * VoiceIdValue results, TextAlignment lists give the pedal-part results, and SongPart lists give
 * SongPartBool.
 */
package app.registration;

import app.model3.PartBool;
import app.model3.PartInt;
import app.model3.PedalPartInt;
import app.model3.PedalPartPedalAssignValue;
import app.model3.PedalPartUpDownGlideValue;
import app.model3.PedalPartUpDownPitchValue;
import app.model3.SongPartBool;
import app.model3.VoiceIdValue;
import app.song.SongPart;
import app.state.AppState;
import app.state.KeyboardPart;
import app.state.TextAlignment;
import java.util.List;

/**
 * Twelve variants share one signature; the element types are those TargetPartsMapper, the one
 * implementer, takes and makes.
 */
public interface ListTransformer {
    /**
     * transformA, transformF, transformJ and transformL all map KeyboardPart lists to PartInt, so
     * only the method name tells them apart.
     */
    List<PartInt> transformA(AppState state, List<KeyboardPart> items);

    List<PartBool> transformB(AppState state, List<KeyboardPart> items);

    /**
     * transformC and transformE share the TextAlignment-to-PedalPartInt signature, so swapping
     * them still compiles.
     */
    List<PedalPartInt> transformC(AppState state, List<TextAlignment> items);

    List<PedalPartPedalAssignValue> transformD(AppState state, List<TextAlignment> items);

    List<PedalPartInt> transformE(AppState state, List<TextAlignment> items);

    List<PartInt> transformF(AppState state, List<KeyboardPart> items);

    List<PedalPartUpDownGlideValue> transformG(AppState state, List<TextAlignment> items);

    /**
     * This is the only variant that yields VoiceIdValue entries.
     */
    List<VoiceIdValue> transformH(AppState state, List<KeyboardPart> items);

    List<PedalPartUpDownPitchValue> transformI(AppState state, List<TextAlignment> items);

    List<PartInt> transformJ(AppState state, List<KeyboardPart> items);

    /**
     * This is the only variant that takes SongPart rather than KeyboardPart or TextAlignment.
     */
    List<SongPartBool> transformK(AppState state, List<SongPart> items);

    List<PartInt> transformL(AppState state, List<KeyboardPart> items);
}
