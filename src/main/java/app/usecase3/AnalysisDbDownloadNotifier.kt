/*
 * Checks whether the analysis engine resource already has artwork. If it does not, the code sends
 * a localized confirmation alert naming the resource and then calls clearUri. Once that chain
 * completes, it runs the estimator. execute defers the check, so the flag and the store state are
 * read when subscribed to, not at construction. Localization and the estimator are held as
 * lambdas, so each is fetched from the injector only when invoked.
 */
package app.usecase3

import app.belsania.BelsaniaPatternAnalyzerImpl
import app.backup.Communicator
import app.di.InjectorHolder
import app.dialog.LocalizedAlert
import app.dialog.TextFormatter
import app.holder.CompletableTasks
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

/** 解析データベースのダウンロード処理 */
internal class AnalysisDbDownloadNotifier(
  private val store:AppStore = InjectorHolder.injector().appStore(),
  private val communicatorSS:Communicator = InjectorHolder.injector().communicatorSS(),
  private val localize:()-> TextFormatter = { InjectorHolder.injector().localize() },
  private val analysisEngineResource: MediaUriSource = InjectorHolder.injector().analysisEngineResource(),
  private val estimator:()-> BelsaniaPatternAnalyzerImpl = { InjectorHolder.injector().belsaniaPatternAnalyzer() }
):Executable{

  private fun AppState.localizeCaption(key:String):String
    = localize().formatCaption(key, this)
  private fun AppState.localizeFooter(key:String, arguments:List<String>):String
    = localize().formatFooter(key, this, arguments)

  private fun notifyAndDownload():Completable{

    // Reads store.state once per call, builds caption, footer and button text from that one
    // snapshot, and returns whatever Completable communicatorSS.send gives for the alert.
    fun notify():Completable
      = store.state
      .let {state ->
        LocalizedAlert(
          caption = state.localizeCaption("LSKey_UI_Confirm"),
          footer = state.localizeFooter("LSKey_Msg_AnalysisDatabaseDownload", listOf(analysisEngineResource.title)),
          button = state.localizeCaption("LSKey_UI_OK")
        )
      }
      .let { communicatorSS.send(it) }

    // Presence of artwork is the only test for "already stored"; when it is true, no alert is sent
    // and clearUri is not called.
    fun analysisDbStored():Boolean = analysisEngineResource.hasArtwork

    if (analysisDbStored()) return Completable.complete() // 保存済みなら何もしない
    // concat subscribes in list order, so the alert completes before clearUri starts; an error
    // from the alert skips clearUri and, through andThen, the estimator too.
    return Completable.concat(
      listOf(
        notify(), // 保存されていないので、ダウンロードすることをユーザーに通知
        analysisEngineResource.clearUri() // ダウンロード
      )
    )
  }

  /** 解析データベースの保存の有無をチェックし、無ければ通知してダウンロードを実施した後、estimator を実行する */
  override fun execute():Completable = Completable.defer { notifyAndDownload() }.andThen(CompletableTasks.fromTask { estimator() })
}
