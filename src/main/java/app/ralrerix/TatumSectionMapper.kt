package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum

/**
 * Maps tatums to the sections of this list.
 * Each tatum gets assigned the section of the first entry in this list that matches its tatum value.
 * Tatums without matching sections are assigned null section.
 *
 * @param allTatums Complete list of tatums to map sections to
 * @return List of optional sections with tatums, where each tatum has its mapped section or null
 */
fun List<SectionWithTatum>.mapTatumsToSections(
    allTatums: List<Tatum>
): List<OptionalSectionWithTatum> {
    // The result has one entry per element of allTatums, in the same order. Each lookup scans this
    // list, so cost grows with both sizes multiplied.
    return allTatums.map { tatum ->
        val matchingSection = firstOrNull { it.tatum == tatum }
        OptionalSectionWithTatum.create(tatum, matchingSection?.section)
    }
}
