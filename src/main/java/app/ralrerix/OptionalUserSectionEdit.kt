/*
 * Pairs a tatum with an optional section type, built through the companion. The companion
 * deep-copies the tatum but stores the type as given.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class OptionalUserSectionEdit private constructor(
  private var _tatum: Tatum,
  var type: SectionType?) : DeepCopyable {
  val tatum: Tatum
    get() = _tatum

  // type under the name the section correction reads it by
  val sectionType: SectionType?
    get() = type

  companion object {
    fun create(tatum: Tatum, type: SectionType?): OptionalUserSectionEdit {
      return OptionalUserSectionEdit(_tatum = tatum.deepCopy(), type = type)
    }

    fun from(tatum: Tatum, sectionType: SectionType?): OptionalUserSectionEdit = create(tatum, sectionType)
  }
  /**
   * The copy gets its own tatum but shares the same type value.
   */
  override fun deepCopy(): OptionalUserSectionEdit {
    return OptionalUserSectionEdit(_tatum = tatum.deepCopy(), type = type)
  }
}
