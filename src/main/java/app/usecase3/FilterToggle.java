package app.usecase3;

import app.ralrerix.LampTiming;
import ze.b_2;

/**
 * The filter is set from a LampTiming; toggle takes no argument.
 */
public interface FilterToggle {
    b_2 setFilter(LampTiming model);
    b_2 toggle();
}
