/*
 * Holds a Tatum and a section type that may be null, readable as tatum and section. The create and
 * from factories and deepCopy each give the wrapper its own deep copy of the Tatum, while the
 * section value is stored as passed.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class OptionalSectionWithTatum(
    val _tatum: Tatum, // Special treatment for deepCopy
    val _section: SectionType?,
) : DeepCopyable {
    // The values under the names of the library's SectionWithTatum, which the correction reads.
    val tatum: Tatum
        get() = _tatum

    val section: SectionType?
        get() = _section

    companion object {
        /**
         * Same result as create, under a second name.
         */
        fun from(tatum: Tatum, type: SectionType?): OptionalSectionWithTatum = create(tatum, type)

        fun create(tatum: Tatum, type: SectionType?): OptionalSectionWithTatum {
            return OptionalSectionWithTatum(
                _tatum = tatum.deepCopy(),
                _section = type,
            )
        }
    }

    /**
     * Only the Tatum is copied again; the section reference is reused as is. Calling the primary
     * constructor directly skips copying altogether.
     */
    override fun deepCopy(): OptionalSectionWithTatum {
        return OptionalSectionWithTatum(
            _tatum = _tatum.deepCopy(),
            _section = _section,
        )
    }
}
