/*
 * Holds one vocal harmony entry's settings and picks its display name by language.
 */
package app.state

/**
 * Defaults give zero numbers, empty strings and all three boolean switches on.
 */
data class VocalHarmony(
    var id: Long = 0,
    var order: Long = 0,
    var name: String = "",
    var localizedName: String = "",
    var iconID: String = "",
    var descriptKey: String = "",
    var vocalHarmonyOnOff: Boolean = true,
    var vocalEffectOnOff: Boolean = true,
    var vocalHarmonyLeadLevel: Long = 0,
    var vocalHarmonyHarmLevel: Long = 0,
    var vhbalanceEnabled: Boolean = true,
    var revDepthMic: Long = 0
) {
    fun getDisplayName(language: Language): String {
        // Japanese returns localizedName; every other language returns name, even when that is
        // empty.
        return when (language) {
            Language.Japanese -> localizedName
            else -> name
        }
    }

    // The names the vocal list builder reads: the name and the lead/harmony balance switch
    fun getNameFor(language: Language): String = getDisplayName(language)
    /**
     * Reflects only vhbalanceEnabled, not vocalHarmonyOnOff or vocalEffectOnOff.
     */
    val isEnabled: Boolean get() = vhbalanceEnabled
}
