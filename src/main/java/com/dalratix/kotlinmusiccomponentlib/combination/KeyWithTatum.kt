/*
 * A serializable pairing of a Tatum with a Key, built through from() because the constructor is
 * private. Only the tatum is passed through deepCopy on creation, setting and copying. The key is
 * kept as given.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeyWithTatum private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    var key: Key
): DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value){
            _tatum = value.deepCopy()
        }
    override fun deepCopy(): KeyWithTatum =
        KeyWithTatum(tatum.deepCopy(), key)

    companion object{
        fun from(tatum: Tatum, key: Key): KeyWithTatum =
            KeyWithTatum(tatum.deepCopy(), key)
    }
}
