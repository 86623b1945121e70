package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName

//音声ファイル読み込み（解析）の開始
internal val NotificationName.toNotifKey: String
    get() = "NtfName_SetupAudio"
