package jp.co.dalratix.smartpianist.viewcontrollers.common

/*
楽器から鍵盤位置情報が通知された時の処理を登録するクラスです。
*/
