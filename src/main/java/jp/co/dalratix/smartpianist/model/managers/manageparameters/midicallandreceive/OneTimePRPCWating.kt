package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

/**
 * パラメータリクエスト & 変更通知受信 を一度だけ順番に行います。
 */
interface OneTimePRPCWating : PRPCWaiting
