/*
 * Packs several unrelated deferred jobs into one Runnable. The constructor stores three untyped
 * arguments and an integer id, and run casts the arguments to the types that id expects before
 * doing its job. Ids 5 to 7 wrap a device-info, network-request or gauge metric in a fresh builder
 * and log it with a process state. Id 4 starts gauge collection, 3 handles an intent, 2 chains a
 * callable's task onto an executor, and 0 loads an emoji font provider. Any other id hands a name
 * and result holder to a BiConsumer. Callers must pass arguments in the order each id casts them,
 * or run throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

/** Runs one of several deferred tasks, selected by the task id, on its three arguments. */
public final class BackgroundTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int taskId;
    public final Object arg3;

    /**
     * The three objects come first and the id last; they become arg1, arg2 and arg3 in that order.
     */
    public BackgroundTask(Object o, Object o1, Object o2, int i) {
        taskId = i;
        arg1 = o;
        arg2 = o1;
        arg3 = o2;
    }

    @Override
    public final void run() {
        ThreadPoolExecutor threadPoolExecutor;
        int callbackId = taskId;
        Object task1 = arg1;
        Object task2 = arg2;
        Object task3 = arg3;
        switch (callbackId) {
            case 7: {
                PerfLogger perfLogger = (PerfLogger) task1;
                GaugeMetric gaugeMetric = (GaugeMetric) task2;
                ProcessState processState = (ProcessState) task3;
                PerfConsoleLogger logger = PerfLogger.LOGGER;
                DelegatingController builder = PerfMetricBuilder.newBuilder();
                // copyOnWrite runs before the setter writes into builder.instance; cases 6 and 5
                // repeat this sequence and differ only in the metric setter used.
                builder.copyOnWrite();
                PerfMetricBuilder.setGaugeMetric((PerfMetricBuilder) builder.instance, gaugeMetric);
                perfLogger.log(builder, processState);
                return;
            }
            case 6: {
                PerfLogger perfLogger = (PerfLogger) task1;
                NetworkRequest2 networkRequest = (NetworkRequest2) task2;
                ProcessState processState = (ProcessState) task3;
                PerfConsoleLogger logger = PerfLogger.LOGGER;
                DelegatingController builder = PerfMetricBuilder.newBuilder();
                builder.copyOnWrite();
                PerfMetricBuilder.setNetworkRequestMetric((PerfMetricBuilder) builder.instance, networkRequest);
                perfLogger.log(builder, processState);
                return;
            }
            case 5: {
                PerfLogger perfLogger = (PerfLogger) task1;
                DeviceInfo deviceInfo = (DeviceInfo) task2;
                ProcessState processState = (ProcessState) task3;
                PerfConsoleLogger logger = PerfLogger.LOGGER;
                DelegatingController builder = PerfMetricBuilder.newBuilder();
                builder.copyOnWrite();
                // The device-info argument is passed to the trace-metric setter, not to a setter
                // of its own.
                PerfMetricBuilder.setTraceMetric((PerfMetricBuilder) builder.instance, deviceInfo);
                perfLogger.log(builder, processState);
                return;
            }
            case 4:
                SessionManager.startCollectingGauges((SessionManager) task1, (Context) task2, (PerfSessionInfo) task3);
                return;
            case 3: {
                IntentHandler intentHandler = (IntentHandler) task1;
                Intent intent = (Intent) task2;
                TaskCompletionSource completionSource = (TaskCompletionSource) task3;
                try {
                    intentHandler.handleIntent(intent);
                } finally {
                    completionSource.setResult(null);
                }
                return;
            }
            case 2:
                Executor executor = (Executor) task2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task3;
                try {
                    ((Task) ((Callable) task1).call()).continueWith(executor, new TaskCompletionAdapter(1, taskCompletionSource));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                final SqlProgram program = (SqlProgram) task1;
                String sql = (String) task2;

                List params = (List) task3;
                    NullChecks.checkNotNullParameter(program, "this$0");
                    NullChecks.checkNotNullParameter(sql, "$sql");
                    NullChecks.checkNotNullParameter(params, "$inputArguments");
                throw null;
            case 0:
                final FontRequestLoader fontRequestLoader = (FontRequestLoader) task1;
                final FontLoadCallback fontRequestCallback = (FontLoadCallback) task2;
                threadPoolExecutor = (ThreadPoolExecutor) task3;
                try {
                    final FontProviderResult result =
                            NullChecks.createFontProvider(fontRequestLoader.context);
                    // A missing provider becomes a RuntimeException, which the catch below reports
                    // through the callback like any other failure.
                    if (null == result) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontRequestLoader helper = (FontRequestLoader) result.metadataLoader;
                    // The executor is assigned while holding helper.lock, and this happens before
                    // load is called.
                    synchronized(helper.lock) {
                        helper.loadingExecutor = threadPoolExecutor;
                    }

                    helper.load(new ProviderCallback(fontRequestCallback, threadPoolExecutor));
                } catch (Throwable locThrowable) {
                    fontRequestCallback.onFailed(locThrowable);
                    threadPoolExecutor.shutdown();
                }
                return;
            // Covers every id not listed above, including negative values and values above 7.
            default:
                BiConsumer biConsumer = (BiConsumer) task1;
                String name = (String) task2;
                ResultHolder resultHolder = (ResultHolder) task3;
                biConsumer.accept(name, resultHolder);
                return;
        }
    }
}
