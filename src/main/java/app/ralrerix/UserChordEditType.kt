package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a user's chord edit does at its tatum: put another chord there, or leave the chord that
 * the analysis (or an earlier edit) carries forward.
 */
@Serializable
@SerialName("com.dalratix.sp_front.core.state.song.ralrerix.UserChordEditType")
sealed class UserChordEditType {
    abstract fun copy(): UserChordEditType

    @Serializable
    @SerialName("replace")
    data class Replace(val chord: UniqueChord) : UserChordEditType() {
        override fun copy(): UserChordEditType = Replace(chord.deepCopy())
    }

    @Serializable
    @SerialName("noChange")
    object NoChange : UserChordEditType() {
        override fun copy(): UserChordEditType = this
    }
}

/** The chord at the edit's tatum, given the chord carried forward to it. */
fun UserChordEditType.apply(target: UniqueChord?): UniqueChord? = when (this) {
    is UserChordEditType.Replace -> chord.deepCopy()
    UserChordEditType.NoChange -> target
}
