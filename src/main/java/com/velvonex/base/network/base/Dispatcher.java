/*
 * Tracks running request tasks and starts each on AsyncTask's shared thread pool.
 */
package com.velvonex.base.network.base;

import android.os.AsyncTask;

import com.velvonex.base.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 并行执行请求 task，结束后移除
 */
class Dispatcher {

    /**
     * Both methods are synchronized on the dispatcher, so adding and removing tasks do not
     * interleave.
     */
    private final List<RequestTask> mRunningTasks = new ArrayList<>();

    synchronized void enqueue(RequestTask task) {
        mRunningTasks.add(task);
        // THREAD_POOL_EXECUTOR runs tasks concurrently, unlike AsyncTask's default serial
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each enqueued task needs to reach this once, or it stays in the list.
     */
    synchronized void finished(RequestTask task) {
        mRunningTasks.remove(task);
        Log.d("Dispatcher running tasks: " + mRunningTasks.size());
    }
}
