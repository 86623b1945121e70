package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/** A gesture recognizer that holds the direction of a swipe.
 */

open class UISwipeGestureRecognizer{
    /**
     * The direction of the swipe.
     * default right
     */
     var direction: Direction = Direction.right

    /**
     * This class only stores the direction; it detects no gesture itself.
     */
    enum class Direction {
        right,
        left,
        up,
        down
    }
}
