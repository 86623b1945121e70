package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.SectionType;

import ze.b_2;

/**
 * Assigns a SectionType; like the other select interfaces, it returns a b_2.
 */
public interface SectionSetter {

    b_2 setSection(SectionType section);
}
