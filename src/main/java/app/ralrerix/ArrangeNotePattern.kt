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
}
