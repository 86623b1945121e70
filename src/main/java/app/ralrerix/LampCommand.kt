/*
 * A single lamp instruction: mode, note, stage, lit interval and a mutable timing. The constructor
 * is private, so every instance comes from the factory or from deepCopy, and both set timing right
 * after construction. The factory and deepCopy deep-copy the note and stage, so no two commands
 * share them. Timing is stored as a NanoDouble, and equals and hashCode compare that wrapper.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

class LampCommand
private constructor(
    val type: LampMode,
    private val _note: Note,
    private val _stage: LampStages,
    val litTimeInterval: Double
): DeepCopyable {
    companion object Factory {
        /**
         * Timing is not a constructor parameter, so it is assigned after construction. The backing
         * field is lateinit, and reading timing before this assignment would throw.
         */
        operator fun invoke(
            type: LampMode,
            note: Note,
            stage: LampStages,
            litTimeInterval: Double = 0.0,
            timing: Double
        ): LampCommand {
            val result = LampCommand(type, note.deepCopy(), stage.deepCopy(), litTimeInterval)
            result.timing = timing
            return result
        }

        val factory: Factory
            get() = this

        fun create(mode: LampMode, note: Note, stage: LampStages, litTimeInterval: Double = 0.0, timing: Double): LampCommand =
            invoke(mode, note, stage, litTimeInterval, timing)
    }

    val note: Note get() = this._note
    val stage: LampStages get() = this._stage
    // equals, hashCode and the timing getter all read this field, so each of them throws until
    // timing has been assigned once.
    private lateinit var timingAsNanoDouble: NanoDouble
    private var _timing: Double
    get() = this.timingAsNanoDouble.value
    set(value) {
        this.timingAsNanoDouble = NanoDouble(value)
    }
    var timing: Double
        get() = this._timing
        set(value) {
            this._timing = value
        }

    override fun deepCopy(): LampCommand {
        val result = LampCommand(this.type, this.note.deepCopy(), this.stage.deepCopy(), this.litTimeInterval)
        result.timing = this.timing
        return result;
    }

    // Timing is compared as NanoDouble, so NanoDouble's equality decides whether two timings
    // match, not Double ==.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is LampCommand) {
            return  this.type == other.type &&
                    this.note == other.note &&
                    this.stage == other.stage &&
                    this.litTimeInterval == other.litTimeInterval &&
                    this.timingAsNanoDouble == other.timingAsNanoDouble
        }
        return false
    }
    override fun hashCode(): Int {
        var result = this.type.hashCode();
        result = 31 * result + this.note.hashCode();
        result = 31 * result + this.stage.hashCode();
        result = 31 * result + this.litTimeInterval.hashCode()
        return 31 * result + this.timingAsNanoDouble.hashCode();
    }
    // Timing is left out, so two commands that differ only in timing print the same.
    override fun toString(): String = "LampCommand(type=${this.type}, _note=${this.note}, _stage=${this.stage}, litTimeInterval=${this.litTimeInterval})"
}
