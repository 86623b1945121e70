package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * A user's section edit: the section type set at a tatum. Only the tatum goes through deepCopy.
 */
data class UserSectionEdit private constructor(
    private val _tatum: Tatum,
    val type: SectionType,
) : DeepCopyable {
    val tatum: Tatum
        get() = _tatum

    override fun deepCopy(): UserSectionEdit = UserSectionEdit(_tatum = tatum.deepCopy(), type = type)

    companion object {
        fun create(tatum: Tatum, type: SectionType): UserSectionEdit = UserSectionEdit(_tatum = tatum.deepCopy(), type = type)
    }
}
