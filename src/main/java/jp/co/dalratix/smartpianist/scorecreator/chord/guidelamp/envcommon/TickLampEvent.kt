/*
 * Holds one lamp state at a tick: the lamp at a position is either on or off.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon

//- TickLampEvent : Tick と lampPosition と isOn （Tickごとの発光状態を保持）
class TickLampEvent(//- Tick
        val tick: Long, //- 発光位置
        val lampPosition: Long, //- 発光状態: true -> ON, false -> OFF
        val isOn: Boolean) {
    /**
     * Two events are equal only when tick, position and on state all match, which agrees with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TickLampEvent) return false
        if (tick != other.tick) return false
        if (lampPosition != other.lampPosition) return false
        if (isOn != other.isOn) return false
        return true
    }

    /**
     * Combines the three fields with the multiply-by-31 scheme. For example, tick 0, position 0
     * and on gives 31*0+0 = 0, then 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = tick.hashCode()
        result = 31 * result + lampPosition.hashCode()
        result = 31 * result + (if (isOn) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TickLampEvent(tick=$tick, lampPosition=$lampPosition, isOn=$isOn)"
    }

}
