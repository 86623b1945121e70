package app.usecase2;

import app.settings7.NoteName2;
import ze.b_2;

/**
 * Fetches by a NoteName2 value, which is the only input.
 */
public interface FetchControl {
    b_2 fetch(NoteName2 noteName);
}
