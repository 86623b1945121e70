/*
 * Sets a NoteDivision selection or toggles it, and each call returns a Completable.
 */
package app.usecase3;

import app.ralrerix.NoteDivision;
import io.reactivex.Completable;

public interface SelectionToggle {
    Completable setSelection(NoteDivision division);
    Completable toggle();
}
