/*
 * Converts song sections that carry time ranges into sections anchored at tatums of a
 * MusicStructure. Intro and Ending sections are dropped. Each remaining section's start time is
 * resolved to a tatum, preferring one on a bar line. The result always contains the structure's
 * first tatum, because ensureTatumPresent prepends an entry there when it is missing.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum
import com.dalratix.kotlinmusiccomponentlib.tatum

/**
 * If no entry has this tatum, an entry for it is prepended, labelled with the section of the
 * current first entry, or MainA if the list is empty. Example: [(t5, MainB)] with t0 gives [(t0,
 * MainB), (t5, MainB)].
 */
fun List<SectionWithTatum>.ensureTatumPresent(
    tatum: Tatum
): List<SectionWithTatum> =
    if (any { it.tatum == tatum }) {
        this
    } else {
        val sectionType = firstOrNull()?.section ?: SectionType.MainA
        val firstSectionWithTatum = SectionWithTatum.from(tatum, sectionType)
        listOf(firstSectionWithTatum) + this
    }

private fun isIntroOrEnding(sectionType: SectionType): Boolean =
    when (sectionType) {
        SectionType.Intro, SectionType.Ending -> true
        else -> false
    }

fun List<SectionWithRange>.toSectionsWithTatums(
    musicStructure: MusicStructure
): List<SectionWithTatum> {
    // An empty tatum sequence is rejected here, because first() below needs at least one element.
    if (musicStructure.tatumRelatedInfoSequence.count <= 0) {
        throw AssertionError()
    }
    return this
        .filterNot { isIntroOrEnding(it.section) }
        .map { sectionWithRange ->
            val startTime = sectionWithRange.range.start

            // Prefer a tatum on a bar line, else any tatum at the start time
            val tatum =
                musicStructure.tatum(startTime) { it.barLine != null }
                    ?: musicStructure.tatum(startTime)!!

            // The prepended entry, if any, comes before the converted sections, so the list starts
            // at the structure's first tatum whenever that tatum was missing.
            SectionWithTatum.from(tatum, sectionWithRange.section)
        }.let { it.ensureTatumPresent(musicStructure.tatumRelatedInfoSequence.first().tatum) }
}

/**
 * The same conversion for callers that hand the sections in as an argument.
 */
object SectionTatumUtils {
    fun toSectionsWithTatums(
        sectionWithRanges: List<SectionWithRange>,
        musicStructure: MusicStructure
    ): List<SectionWithTatum> = sectionWithRanges.toSectionsWithTatums(musicStructure)
}
