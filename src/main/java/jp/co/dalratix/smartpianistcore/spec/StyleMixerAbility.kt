/*
 * Three levels of style mixer support: none, partial (restricted) or full.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleMixerAbility {
    no,

    /**
     * style関連のMixerのうち一部の機能が使用可能
     */
    restricted,
    yes
}
