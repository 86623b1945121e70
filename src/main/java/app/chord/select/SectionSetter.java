package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.SectionType;

import io.reactivex.Completable;

/**
 * Assigns a SectionType; like the other select interfaces, it returns a Completable.
 */
public interface SectionSetter {

    Completable setSection(SectionType section);
}
