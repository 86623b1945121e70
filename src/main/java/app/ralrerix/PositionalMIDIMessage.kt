package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

data class PositionalMIDIMessage private constructor(
  private var _data: DeepCopyableMutableList<DeepCopyable>,
  var position: Double) : DeepCopyable {
  val data: DeepCopyableMutableList<DeepCopyable>
    get() = _data

  /**
   * The message's bytes, as the players send them.
   */
  val list: List<UByte>
    get() = data.map { (it as MidiByte).value }

  companion object {
    /**
     * Wraps the given list as a DeepCopyableMutableList.
     */
    fun create(data: List<DeepCopyable>, position: Double): PositionalMIDIMessage {
      return PositionalMIDIMessage(_data = data.toDeepCopyableMutableList(), position = position)
    }

    /**
     * The message from its bytes (an SMF event's or a SysEx's) and its position in seconds.
     */
    @JvmName("createFromBytes")
    fun create(smfByteArray: List<UByte>, positionSec: Double): PositionalMIDIMessage =
      create(smfByteArray.map { MidiByte(it) }, positionSec)
  }
  /**
   * Copies data through its own deepCopy(); position is carried over as a plain Double.
   */
  override fun deepCopy(): PositionalMIDIMessage {
    return PositionalMIDIMessage(_data = data.deepCopy(), position = position)
  }
}
