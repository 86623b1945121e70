package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

/**
 * @brief 名前とターゲットを指定して Thread を作るラッパークラス
 */
class CustomThread(name: String, block: () -> Unit) :
    Thread(Runnable { block() }, name)
