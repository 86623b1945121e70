package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/*
 * Display modes of a split view controller.
 */

enum class UISplitViewControllerDisplayMode{
    /**
     * Names follow the display modes of UIKit's split view controller.
     */
    automatic,
    primaryHidden,
    allVisible,
    primaryOverlay,
}
