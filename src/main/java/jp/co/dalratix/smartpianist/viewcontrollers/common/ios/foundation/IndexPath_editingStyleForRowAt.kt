/*
 * Declares an empty marker interface that IndexPath implements.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

public interface IndexPath_editingStyleForRowAt {
    // 【Edit】編集モード
}
