package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

@Serializable
data class ArrangeNotePattern(val data: Map<ArrangeFinger, List<ArrangeBlockElement>>): DeepCopyable {
  /**
   * Copies the map and each finger's list; the elements themselves are shared.
   */
  override fun deepCopy(): ArrangeNotePattern {
    return copy(data = data.mapValues { it.value.toList() })
  }

  /** Each finger's blocks under the name the note arranger reads them by. */
  val blocks: Map<ArrangeFinger, List<ArrangeBlockElement>>
    get() = data

  /** Each finger's elements under the name the arrangement pattern view reads them by. */
  val fingerSymbols: Map<ArrangeFinger, List<ArrangeBlockElement>> get() = data
}
