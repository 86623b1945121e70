package jp.co.dalratix.smartpianist.model.managers.managerealmdb

/**
 * DB切り替えを通知する
 */
interface DBChangedProviding {
}
