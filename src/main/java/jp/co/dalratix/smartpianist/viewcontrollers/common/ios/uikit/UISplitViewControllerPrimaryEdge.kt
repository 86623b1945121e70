package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * Constants that specify the edge of the split view on which the primary view appears.
 */

enum class UISplitViewControllerPrimaryEdge{
    /**
     * Primary on the leading edge and secondary on the trailing edge.
     */
    leading,
    /** Primary on the trailing edge and secondary on the leading edge. */
    trailing
}
