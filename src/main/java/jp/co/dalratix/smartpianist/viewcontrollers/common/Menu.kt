package jp.co.dalratix.smartpianist.viewcontrollers.common

import androidx.appcompat.app.AppCompatActivity

interface Menu{
    /**
     * completion defaults to null, so callers may leave it out.
     */
    fun closeDrawerAndRefresh(completion: ((success: Boolean) -> Unit)? = null)
    fun navigateTo(toViewController: CommonFragment, isLifeTimeSurePage: Boolean, completion: ((success: Boolean) -> Unit)? = null)
    fun toggle()
    fun getActivity(): AppCompatActivity?
}
