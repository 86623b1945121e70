/*
 * Builds a new Set on each call holding every PartKind constant.
 */
package app.state;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ValueSets {
    public static final Set<PartKind> allValuesSet() {
        return ArraysKt.toSet(PartKind.values());
    }
}
