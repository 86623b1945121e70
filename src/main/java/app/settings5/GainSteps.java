/*
 * A fixed ascending list of eleven integer gain steps, from -18 up to 63, returned by getSteps.
 */
package app.settings5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GainSteps {
    public static final List steps = CollectionsKt.listOf(new Integer[]{-18, -14, -10, -6, -3, 0, 4, 8, 14, 24, 63});

    public static final List getSteps() {
        return steps;
    }
}
