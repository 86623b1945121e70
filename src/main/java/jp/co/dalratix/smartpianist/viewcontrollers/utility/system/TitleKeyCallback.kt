/*
 * Refreshes the wrapped fragment's title from its titleKey each time it is invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

class TitleKeyCallback(private val fragment: TitleUpdatableCellConfigTableFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateTitle()
    }
}
