package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

@Serializable
data class ArrangeNotePattern(val data: Map<ArrangeFinger, List<ArrangeBlockElement>>): DeepCopyable {
  /**
   * Data-class copy() reuses the same map and lists; only the wrapper is new.
   */
  override fun deepCopy(): ArrangeNotePattern {
    return copy()
  }

  /** Each finger's blocks under the name the note arranger reads them by. */
  val blocks: Map<ArrangeFinger, List<ArrangeBlockElement>>
    get() = data

  /** Each finger's elements under the name the arrangement pattern view reads them by. */
  val fingerSymbols: Map<ArrangeFinger, List<ArrangeBlockElement>> get() = data
}
