/*
 * Describes one selectable piano: its id, titles per language, feature flags, icon name and lid
 * position. create fills in defaults: id -1, no titles, all flags false and the lid closed. It
 * also copies the titles into a private mutable map, which titles exposes read-only. getTitle then
 * resolves a title from that map for a given language.
 */
package app.layout

import app.settings7.ScreenState as LidPosition
import app.state.Language

data class Piano private constructor(
    var id: Long,

    private var _titles: MutableMap<Language, String>,

    /**
     * VRMがあるかどうか
     */
    var hasVRM: Boolean,

    /**
     * 屋根開閉があるかどうか
     */
    var hasLidPosition: Boolean,

    /**
     * key off samplingを使うかどうか
     */
    var hasKeyOffSampling: Boolean,

    var hasGrandExpressionModeling: Boolean,

    /**
     * アイコン
     */
    var iconName: String,

    var lidPosition: LidPosition,
) {
    val titles: Map<Language, String>
        get() = _titles

    // The has* flags under the names the piano setting menu reads them by
    val isVRM: Boolean get() = hasVRM
    val isLidPosition: Boolean get() = hasLidPosition
    val isKeyOffSampling: Boolean get() = hasKeyOffSampling
    val isGrandExpressionModeling: Boolean get() = hasGrandExpressionModeling
    /**
     * Each alias reads its field on every call, so changing hasVRM also changes isVRM and hasVrm.
     */
    val hasVrm: Boolean get() = hasVRM

    init {
        // This runs on every construction, including the data-class copy(), so each instance holds
        // its own titles map.
        _titles = _titles.toMutableMap()
    }

    /**
     * Falls back to the English title, then to an empty string.
     */
    fun getTitle(language: Language): String {
        // For example, with only an English title set, a request for any other language returns
        // the English title. With no English entry either, it returns an empty string.
        return titles[language]
            ?: (titles[Language.English]
                ?: "")
    }

    companion object {
        fun create(
            id: Long = -1L,
            titles: Map<Language, String> = LinkedHashMap<Language, String>(),
            hasVRM: Boolean = false,
            hasLidPosition: Boolean = false,
            hasKeyOffSampling: Boolean = false,
            hasGrandExpressionModeling: Boolean = false,
            iconName: String = "",
            lidPosition: LidPosition = LidPosition.Close,
        ): Piano {
            return Piano(
                id = id,
                _titles = titles.toMutableMap(),
                hasVRM = hasVRM,
                hasLidPosition = hasLidPosition,
                hasKeyOffSampling = hasKeyOffSampling,
                hasGrandExpressionModeling = hasGrandExpressionModeling,
                iconName = iconName,
                lidPosition = lidPosition,
            )
        }
    }
}
