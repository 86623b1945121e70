package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the user did with the chord at one tatum: put another chord there, or left the analysed one.
 */
@Serializable
@SerialName("com.dalratix.sp_front.core.state.song.ralrerix.UserChordEditType")
sealed class UserChordEditType {
    @Serializable
    @SerialName("replace")
    data class Replace(val chord: UniqueChord) : UserChordEditType()

    @Serializable
    @SerialName("noChange")
    object NoChange : UserChordEditType()

    fun copy(): UserChordEditType = when (this) {
        is Replace -> Replace(chord.copy())
        NoChange -> NoChange
    }
}

/**
 * The edit type under the name the analysis data and the song state hold it by.
 */
typealias UserChordEdit2 = UserChordEditType

/**
 * The chord at the edited tatum: the replacing chord, or [target] when nothing was changed.
 */
fun UserChordEditType.apply(target: UniqueChord?): UniqueChord? = when (this) {
    is UserChordEditType.Replace -> chord
    UserChordEditType.NoChange -> target
}
