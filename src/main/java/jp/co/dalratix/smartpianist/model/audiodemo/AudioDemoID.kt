package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.model.global.extensions.hasPrefix

/**
 * The private constructor means every instance comes from fromIdString and starts with
 * "AudioDemo-".
 */
class AudioDemoID private constructor(val id: String) {
    companion object {
        fun fromIdString(id: String): AudioDemoID? {
            // reads the demo table; the value itself is not used
            val properties = demoProperties
            // Only the prefix is checked, so "AudioDemo-x" is accepted even though it is not in
            // the table.
            return if(id.hasPrefix("AudioDemo-")){
                AudioDemoID(id)
            } else null
        }
    }
}
