/*
 * Holds an ordered list of lamp commands that can be deep-copied. The factory converts the given
 * list into a new DeepCopyableMutableList, and deepCopy copies that list through its own deepCopy.
 * Equality is checked element by element, in order.
 */
package app.ralrerix

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

class LampCommandData private constructor(private val _commands: DeepCopyableMutableList<LampCommand>): DeepCopyable {
    companion object Factory {
        operator fun invoke(commands: List<LampCommand>) = LampCommandData(commands.toDeepCopyableMutableList())
    }

    /**
     * This returns the internal mutable list itself, so adding or removing through it changes this
     * object.
     */
    val commands: DeepCopyableMutableList<LampCommand> get() = this._commands

    override fun deepCopy() = LampCommandData(this.commands.deepCopy())

    /**
     * Sizes are compared first, then each index with LampCommand.equals, so the same commands in a
     * different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is LampCommandData) {
            val size = this.commands.size
            if (size != other.commands.size) return false
            for (i in this.commands.indices) {
                if (this.commands[i] != other.commands[i]) return false
            }
            return true
        }
        return false
    }

    override fun hashCode() = this.commands.hashCode()
    override fun toString() = "LampCommandData(_commands=${this.commands})"
}
