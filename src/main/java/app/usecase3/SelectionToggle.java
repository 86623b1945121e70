package app.usecase3;

import app.ralrerix.NoteDivision;
import ze.b_2;

/**
 * Selection is set from a NoteDivision; toggle takes no argument.
 */
public interface SelectionToggle {
    b_2 setSelection(NoteDivision division);
    b_2 toggle();
}
