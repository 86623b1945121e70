/*
 * Contract for the side-menu controller: close and refresh, navigate to a fragment, toggle, and
 * expose the host activity, with completions defaulting to null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import androidx.appcompat.app.AppCompatActivity

interface Menu{
    fun closeDrawerAndRefresh(completion: ((success: Boolean) -> Unit)? = null)
    fun navigateTo(toViewController: CommonFragment, isLifeTimeSurePage: Boolean, completion: ((success: Boolean) -> Unit)? = null)
    fun toggle()
    /** Toggles the menu, then tells completion that it did. */
    fun toggle(completion: (success: Boolean, value: Any?) -> Unit) {
        toggle()
        completion(true, null)
    }
    fun getActivity(): AppCompatActivity?
}
