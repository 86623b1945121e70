/*
 * Holds the section the user set at one tatum behind read-only properties; both create and
 * deepCopy give each instance its own deep copy of the tatum, and pass the section type through
 * unchanged.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * The section the user set at one tatum, as UserChordEdit is the chord.
 */
data class UserSectionEdit private constructor(
    private val _tatum: Tatum,
    private val _type: SectionType,
) : DeepCopyable {
    val tatum: Tatum
        get() = _tatum

    val type: SectionType
        get() = _type

    override fun deepCopy(): UserSectionEdit = UserSectionEdit(_tatum = tatum.deepCopy(), _type = type)

    companion object {
        // Copies the tatum, so later changes to the caller's Tatum never reach this edit.
        fun create(tatum: Tatum, type: SectionType): UserSectionEdit = UserSectionEdit(_tatum = tatum.deepCopy(), _type = type)
    }
}
