/*
 * A serializable pairing of a Tatum with a SectionType, built through from() because the
 * constructor is private. The tatum goes through deepCopy on creation, setting and copying. The
 * section is stored as passed.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generated equals and hashCode compare _tatum and section, the primary-constructor properties.
 */
@Serializable
data class SectionWithTatum private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    var section: SectionType
): DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value){
            _tatum = value.deepCopy()
        }
    override fun deepCopy(): SectionWithTatum =
        SectionWithTatum(tatum.deepCopy(), section)

    companion object {
        fun from(tatum: Tatum, section: SectionType): SectionWithTatum =
            SectionWithTatum(tatum.deepCopy(), section)
    }
}
