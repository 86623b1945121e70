/*
 * Says which side wins when the app and the instrument choose different styles.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SyncStyleSelectPriorityAbility {
    /**
     * アプリが選択されたSTYLEを優先する.
     */
    appFirst,

    /**
     * 楽器が選択されたSTYLEを優先する.
     */
    instFirst,

    /**
     * 優先の概念はない.
     */
    no
}
