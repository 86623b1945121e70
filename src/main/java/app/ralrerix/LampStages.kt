/*
 * A non-negative stage count. The factory takes any signed or unsigned number and converts it to
 * Long, and the init block rejects negatives with an AssertionError. For example, a Double of 2.7
 * becomes stage 2, and ULong.MAX_VALUE converts to -1 and then fails the check.
 */
package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

class LampStages
constructor(val stage: Long): DeepCopyable {
    companion object Factory {
        /**
         * Any value that is not a number throws the same AssertionError as a negative stage.
         */
        operator fun invoke(numValue: Any) = when (numValue) {
            is Number -> LampStages(numValue.toLong())
            is UByte -> LampStages(numValue.toLong())
            is UShort -> LampStages(numValue.toLong())
            is UInt -> LampStages(numValue.toLong())
            is ULong -> LampStages(numValue.toLong())
            else -> throw AssertionError("LampStages で指定できる範囲外の値をセットしました")
        }

        val factory: Factory
            get() = this

        fun withStage(stage: Int): LampStages = LampStages(stage.toLong())
    }

    init {
        if (this.stage < 0) {
            throw AssertionError("LampStages で指定できる範囲外の値をセットしました")
        }
    }

    // With no argument this makes a new instance with the same stage, which is how deepCopy works.
    fun withStage(stage: Long = this.stage) = LampStages(stage)
    override fun deepCopy() = this.withStage()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LampStages) return false

        return this.stage == other.stage
    }
    override fun hashCode() = this.stage.hashCode()
    override fun toString() = "LampStages(stage=${this.stage})"
}
