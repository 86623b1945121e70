/*
 * Turns up to five nullable MidiValue arguments into a list in which each null is replaced by
 * MidiValue.EmptyValue.INSTANCE.
 */
package app.midi.parameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NullableResultsKt {
    /**
     * The result always has five elements in argument order; for example (a, null, b, null, null)
     * gives [a, Empty, b, Empty, Empty].
     */
    public static final List<MidiValue> orDefaultList(MidiValue midiValue, MidiValue midiValue2, MidiValue midiValue3, MidiValue midiValue4, MidiValue midiValue5) {
        List allNullableValues = CollectionsKt.listOf((Object[]) new MidiValue[]{midiValue, midiValue2, midiValue3, midiValue4, midiValue5});
        Iterable values = allNullableValues;
        // The capacity is the size of the source collection, which is five here.
        Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator iterator = values.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            MidiValue value = (MidiValue) item;
            Collection collection = result;
            MidiValue it = value;
            MidiValue orDefault = it;
            if (orDefault == null) {
                orDefault = MidiValue.EmptyValue.INSTANCE;
            }
            collection.add(orDefault);
        }
        return (List) result;
    }

    /**
     * Each set bit in i resets one argument to null, from bit 1 for the first to bit 16 for the
     * fifth; for example, i = 24 clears the fourth and fifth, which then become EmptyValue.
     */
    public static List orDefaultList$default(MidiValue midiValue, MidiValue midiValue2, MidiValue midiValue3, MidiValue midiValue4, MidiValue midiValue5, int i, Object obj) {
        if ((i & 1) != 0) {
            midiValue = null;
        }
        if ((i & 2) != 0) {
            midiValue2 = null;
        }
        if ((i & 4) != 0) {
            midiValue3 = null;
        }
        if ((i & 8) != 0) {
            midiValue4 = null;
        }
        if ((i & 16) != 0) {
            midiValue5 = null;
        }
        return orDefaultList(midiValue, midiValue2, midiValue3, midiValue4, midiValue5);
    }
}
