/*
 * Receives press and release callbacks from a SectionButton.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

interface SectionButtonDelegate {
    fun onSectionPressed(sender: SectionButton)
    fun onSectionReleased(sender: SectionButton)
}
