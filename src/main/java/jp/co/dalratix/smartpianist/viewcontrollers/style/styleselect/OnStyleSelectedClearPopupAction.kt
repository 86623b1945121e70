/*
 * Forgets the info popup once its dismissal finishes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

class OnStyleSelectedClearPopupAction(private val fragment: StyleSelectDetailFragment): () -> Unit {

    override fun invoke() {
        fragment.popupHolder = null
    }

}
