/*
 * Listens for actions pushed into its subject and acts only on DevReplaceRealm ones. For each such
 * action it installs the named realm group through RealmFileRepository and then sends a notice
 * asking for an app restart.
 */
package app.migration2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.crypto2.FileSystem
import app.backup.Communicator
import app.dialog.Event
import app.resource.ResourceDirectory
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class ReplaceRealmPresenter(
    fileSystem: FileSystem,
    resourceDirectoryURL: ResourceDirectory,
    communicator: Communicator,
) : StateSource {

    /**
     * Callers push every action into this subject; the filter in init drops the ones that are not
     * of the replace type.
     */
    override fun currentState(): Observer<SPAction>
        = actionSubject

    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val realmFiles: RealmFileRepository =
        RealmFileRepository(fileSystem, resourceDirectoryURL)

    init {
        // concatMapCompletable handles one action at a time in arrival order; installRealms runs
        // when the mapper is called, and the next action waits until the notification completable
        // finishes.
        actionSubject.filter(ReplaceActionFilter).concatMapCompletable {
            val schemaGroupName = it.value10!!.stringValue!!
            realmFiles.installRealms(schemaGroupName)
            communicator.notifyDeath(
                Event(
                    title = "マイグレーションテスト準備完了",
                    body = "Realmファイルを $schemaGroupName で置換しました。アプリを再起動して正しく起動できるかどうかなどをチェックしてください。" +
                            "開発者向け機能の「楽器を変更」にて楽器を変更すると楽器本体がなくともいろいろな楽器に対して検証が実施できるでしょう。"
                )
            )
        }.subscribe().addTo(disposables)
    }

    /**
     * Matches on the action type alone and ignores the payload.
     */
    object ReplaceActionFilter : Predicate<SPAction> {
        override fun test(value: SPAction) = value.type == ActionType.DevReplaceRealm
    }
}
