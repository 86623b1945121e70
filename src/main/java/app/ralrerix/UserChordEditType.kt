package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a user's chord edit does at its tatum: Replace sets the chord given, NoChange keeps the
 * chord carried forward from the earlier tatums.
 */
@Serializable
@SerialName("com.dalratix.sp_front.core.state.song.ralrerix.UserChordEditType")
sealed class UserChordEditType {

    /** The chord in effect after this edit, given the one carried forward to its tatum. */
    abstract fun apply(target: UniqueChord?): UniqueChord?

    abstract fun copy(): UserChordEditType

    @Serializable
    @SerialName("Replace")
    data class Replace(val chord: UniqueChord) : UserChordEditType() {
        override fun apply(target: UniqueChord?): UniqueChord? = chord

        override fun copy(): UserChordEditType = Replace(chord.deepCopy())
    }

    @Serializable
    @SerialName("NoChange")
    data object NoChange : UserChordEditType() {
        override fun apply(target: UniqueChord?): UniqueChord? = target

        override fun copy(): UserChordEditType = this
    }
}
