package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

/**
 * The constant order fixes the ordinals, so reordering changes them.
 */
enum class DisplaySelectRangeType {
    /**
     * @brief 表示しない
     */
    none,
    /**
     * @brief 境界線のみ描画する
     */
    line,
    /**
     * @brief 半透明で範囲を覆って描画
     */
    cover

}
