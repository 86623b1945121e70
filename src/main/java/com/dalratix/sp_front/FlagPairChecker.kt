/*
 * A condition that passes only when two boolean preferences, keyed by the language's eulaUrl and
 * privacyPolicyUrl strings, are both true.
 */
package com.dalratix.sp_front

import app.dialog.Condition2
import app.platform.Language

/**
 * 指定されたフラグのペアがどちらもtrueを返す場合に成功とするチェッカー
 */
class FlagPairChecker(language: Language) : Condition2 {

    /**
     * A key that has never been stored reads as false.
     */
    private val primaryFlagKey: String = language.eulaUrl
    private val secondaryFlagKey: String = language.privacyPolicyUrl

    override fun check(): Boolean {
        val primary = SmartPianistApplication.sharedPreferences.getBoolean(primaryFlagKey, false)
        val secondary = SmartPianistApplication.sharedPreferences.getBoolean(secondaryFlagKey, false)
        return primary && secondary
    }
}
