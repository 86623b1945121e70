/*
 * Turns template choices and per-type toggles from the chord detail screen into use case calls.
 * Template choices arrive as integer indices on templateLoadSubject and are matched to a template
 * through index. Type toggles arrive as type-and-used pairs on typeChangeSubject. Both
 * subscriptions are kept in disposables until finalize disposes them.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordTypeUC
import jp.co.dalratix.smartpianistcore.usecase.simplechord.LoadSimpleChordTemplateUC
import jp.co.dalratix.smartpianistcore.usecase.simplechord.SimpleChordTemplate

class SongSettingSimpleChordDetailController(changeSimpleChordTypeUC: ChangeSimpleChordTypeUC,
                                             loadSimpleChordTemplateUC: LoadSimpleChordTemplateUC) {
    val disposables: CompositeDisposable

    val templateLoadSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    val typeChangeSubject: PublishSubject<Pair<SimpleChordType, Boolean>> =
            PublishSubject.create<Pair<SimpleChordType, Boolean>>()


    init {
        disposables = CompositeDisposable()
        // The index must be 0, 1 or 2. Any other value makes first throw, and this subscription
        // ends. For example, 1 selects majorMinorSeventh.
        val templateDisposable = templateLoadSubject
                .map { templateIndex -> SimpleChordTemplate.values().first { it.index == templateIndex } }
                .flatMapCompletable { template -> loadSimpleChordTemplateUC.loadTemplate(template) }
                .subscribe()
        disposables.add(templateDisposable)

        // Each pair is split into the chord type and whether it should be in use, then passed
        // straight to the change use case.
        val typeChangeDisposable = typeChangeSubject
                .flatMapCompletable { (type, isUsed) -> changeSimpleChordTypeUC.changeType(type, isUsed) }
                .subscribe()
        disposables.add(typeChangeDisposable)
    }

    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}
