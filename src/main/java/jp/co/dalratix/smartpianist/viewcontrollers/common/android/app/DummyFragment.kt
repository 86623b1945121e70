/*
 * Shows an empty placeholder by inflating the blank content layout, and empties its view cache
 * both when its view is destroyed and when asked to.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R

/**
 * @brief ダミーフラグメント
 */
class DummyFragment: jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment() {

    // 0: viewCache
    private var viewCache = mutableMapOf<Int, View?>()

    /**
     * attachToRoot is false, so the fragment manager, not the inflater, adds the returned view to
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.blank_content, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
