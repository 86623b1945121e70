/*
 * Produces the label strings for the note and chord pickers. It gives plain note labels in
 * UniqueNoteName declaration order, the same labels prefixed with "on " after a single-space
 * entry, and chord type symbols in the order allTypes supplies. The three public methods only
 * delegate.
 */
package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.ChordType;
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.mapping.ChordTypeUtils;
import app.mapping.UniqueNoteNameMapper;

public abstract class NoteNameOptions {
    public static final List<String> noteNameOptions() {
        return noteNameOptionsWithOn();
    }

    public static final List<String> noteNameLabels() {
        return buildNoteNameLabels();
    }

    public static final List<String> chordTypeLabels() {
        return buildChordTypeLabels();
    }

    // A blank entry followed by "on <note>" for every note name
    public static final List noteNameOptionsWithOn() {
        // The single-space entry takes index 0, so index i + 1 here matches names[i] and index i
        // of buildNoteNameLabels.
        List listOf = CollectionsKt.listOf(" ");
        UniqueNoteName[] names = UniqueNoteName.values();
        List list = new ArrayList(names.length);
        for (UniqueNoteName uniqueNoteName : names) {
            list.add("on " + UniqueNoteNameMapper.toNoteLabel(uniqueNoteName));
        }
        // plus returns a new list of names.length + 1 entries, the blank entry first.
        return CollectionsKt.plus(listOf, list);
    }

    public static final List buildNoteNameLabels() {
        UniqueNoteName[] originals = UniqueNoteName.values();
        List list = new ArrayList(originals.length);
        // Keeps declaration order, so a label's index matches its UniqueNoteName ordinal.
        for (UniqueNoteName uniqueNoteName : originals) {
            list.add(UniqueNoteNameMapper.toNoteLabel(uniqueNoteName));
        }
        return list;
    }

    public static final List buildChordTypeLabels() {
        Iterable<ChordType> chordTypes = (Iterable<ChordType>) ChordTypeUtils.allTypes(ChordType.Companion);
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(chordTypes, 10));
        // One symbol per chord type, in allTypes order. Two types with the same symbol give
        // duplicate labels.
        for (ChordType it : chordTypes) {
            collection.add(ChordTypeUtils.getSymbol(it));
        }
        return (List) collection;
    }
}
