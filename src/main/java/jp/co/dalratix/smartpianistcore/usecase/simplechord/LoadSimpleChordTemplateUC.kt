package jp.co.dalratix.smartpianistcore.usecase.simplechord

import io.reactivex.Completable

/**
 * Usecase to apply a template of SimpleChord
 */
interface LoadSimpleChordTemplateUC {
    /**
     * テンプレートの適用
     * @param template Template
     * @return always return Completable
     */
    fun loadTemplate(template: SimpleChordTemplate): Completable
}
