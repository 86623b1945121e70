package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

/**
 * @brief ガベージコレクションを回避するためのタグだけ用意したinterface
 */
interface GCAvoider
