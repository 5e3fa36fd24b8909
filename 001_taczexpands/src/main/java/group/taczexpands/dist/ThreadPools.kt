package group.taczexpands.dist

import com.google.common.util.concurrent.ThreadFactoryBuilder

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.function.Supplier

object ThreadPools {

    private var _scheduledExecutor: ScheduledExecutorService? = null

    fun getScheduledExecutorNullable(): ScheduledExecutorService? = _scheduledExecutor

    fun setScheduledExecutor(value: ScheduledExecutorService?) {
        _scheduledExecutor = value
    }

    private var _asyncExecutor: ExecutorService? = null

    fun getAsyncExecutorNullable(): ExecutorService? = _asyncExecutor

    fun setAsyncExecutor(value: ExecutorService?) {
        _asyncExecutor = value
    }

    @Synchronized
    fun getScheduledExecutor(): ScheduledExecutorService {
        if (_scheduledExecutor == null) {
            _scheduledExecutor = Executors.newSingleThreadScheduledExecutor(
                ThreadFactoryBuilder()
                    .setDaemon(true)
                    .setNameFormat(StringDecryptor.decrypt("I6gV3UcmeK1JptM9NGhC8awnHvCubbEGv5xKhNUzrsWpv78ABJ5vaDZvC1a+wxm3", longArrayOf(-2091109266034956299L, -5116650291891865622L)))
                    .build()
            )
        }
        return _scheduledExecutor!!
    }

    @Synchronized
    fun getAsyncExecutor(): ExecutorService {
        if (_asyncExecutor == null) {
            _asyncExecutor = Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors(),
                ThreadFactoryBuilder()
                    .setNameFormat(StringDecryptor.decrypt("WtmtSotMZ5iLMyyI5CCA0Xfd7xbbTXhc8mNIAXdi95E=", longArrayOf(8325047009327827406L, 1777238589377341373L)))
                    .setDaemon(true)
                    .build()
            )
        }
        return _asyncExecutor!!
    }

    fun executeAsync(task: () -> Unit) {
        getAsyncExecutor().execute(Runnable { invokeTask(task) })
    }

    fun <T> supplyAsync(supplier: Supplier<T>): CompletableFuture<T> {
        return CompletableFuture.supplyAsync(supplier, getAsyncExecutor())
    }

    fun scheduleDelayed(delayMs: Long, task: () -> Unit) {
        getScheduledExecutor().schedule(Runnable { invokeDelayedTask(task) }, delayMs, TimeUnit.MILLISECONDS)
    }

    fun <T> completeAfterDelay(future: CompletableFuture<T>, supplier: () -> T, delayMs: Long) {
        scheduleDelayed(delayMs) {
            completeOnAsync(future, supplier)
        }
    }

    private fun invokeTask(task: () -> Unit) {
        task()
    }

    private fun invokeDelayedTask(task: () -> Unit) {
        task()
    }

    private fun <T> completeOnAsync(future: CompletableFuture<T>, supplier: () -> T) {
        future.completeAsync({ invokeForResult(supplier) }, getAsyncExecutor())
    }

    private fun <T> invokeForResult(supplier: () -> T): T {
        return supplier()
    }
}
