/*
 * Records one user chord edit as a tatum paired with an edit type, serialized under the fields
 * "tatum" and "type". create and deepCopy both run the tatum through deepCopy and the type through
 * copy, so the new instance does not hold the objects it was given.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name does not depend on this class's package; changing it changes the encoded form.
 */
@Serializable
@SerialName("com.dalratix.sp_front.core.state.song.ralrerix.UserChordEdit")
data class UserChordEdit private constructor(
    @SerialName("tatum")
    private val _tatum: Tatum,
    @SerialName("type")
    private val _type: UserChordEditType,
) : DeepCopyable {

    val tatum: Tatum
        get() = _tatum

    val type: UserChordEditType
        get() = _type

    override fun deepCopy(): UserChordEdit {
        return UserChordEdit(_tatum = tatum.deepCopy(), _type = type.copy())
    }

    companion object {
        fun create(tatum: Tatum, type: UserChordEditType): UserChordEdit {
            return UserChordEdit(_tatum = tatum.deepCopy(), _type = type.copy())
        }
    }
}
