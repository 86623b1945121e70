/*
 * Implements Logger by pushing each debug or info call into a PublishSubject as an entry stamped
 * with the time of the call. The subscription made in the initializer takes those entries one at a
 * time and turns each into a Completable that formats it as a time-prefixed line.
 */
package app.log

import app.holder.CompletableTasks
import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.rxkotlin.addTo

/**
 * 受け取ったログをsubjectに流し、順番に日時付きの文字列へ整形するロガーです。
 */
class ConsoleLogger : Logger
{
    private val subject = io.reactivex.subjects.PublishSubject.create<Log>()
    private val scheduler : io.reactivex.Scheduler = io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("ConsoleLogger"))
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * subjectに投げられたログを順番に処理するよう購読し、disposableを保持します。
     */
    init
    {
        // concatMapCompletable waits for each entry's Completable to complete before it starts the
        // next, so entries are handled in call order. The subscription is made at construction, so
        // entries sent afterwards are not dropped by the PublishSubject.
        subject.concatMapCompletable { logObservable(it) }
                .subscribe()
                .let { it.addTo(disposables) }
    }

    override fun debug(message: String)
    {
        subject.onNext(Log(Date(), "\uD83D\uDC1DDEBUG\uD83D\uDC1D", message))
    }

    override fun info(message: String)
    {
        subject.onNext(Log(Date(), "\uD83D\uDCD7INFO\uD83D\uDCD7", message))
    }

    private fun logObservable(entry : Log) : io.reactivex.Completable
    {
        return CompletableTasks.fromTask({
            // A new formatter is built for each entry, so no instance is shared between entries;
            // the pattern HH:mm:ss:SSS renders 2:05:09.007 PM as 14:05:09:007.
            val date = SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault(Locale.Category.FORMAT)).format(entry.date)
            // 整形のみ行い、出力はしない
            when(entry.prefix)
            {
                "\uD83D\uDC1DDEBUG\uD83D\uDC1D" -> "$date ${entry.prefix}: ${entry.message}"
                "\uD83D\uDCD7INFO\uD83D\uDCD7" -> "$date ${entry.prefix}: ${entry.message}"
            }
        })
    }

    private data class Log
    (
        // ログの日時
        var date : Date,
        var prefix : String,
        var message : String
    )
}
