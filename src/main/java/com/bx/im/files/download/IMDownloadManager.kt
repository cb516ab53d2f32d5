/*
 * Queues file download tasks for the shared ResExecutor and keeps at most one task per URL. Tasks
 * enter through submit, submitAll or promoteTask. A wrapped listener removes or requeues each task
 * when it finishes, then calls startTasks again. Every change to the queue order locks on the
 * queue, while hasTask and promoteTask read the URL map without that lock.
 */
package com.bx.im.files.download

import app.image.DelegatingDownloadListener
import res.ResExecutor
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

class IMDownloadManager {
    private val taskQueue by lazy { LinkedList<IMFileTask>() }
    private val taskMap by lazy { ConcurrentHashMap<String, IMFileTask>() }

    /**
     *
     * 添加下载任务
     */
    fun submit(task: IMFileTask) {
        synchronized(taskQueue) {
            // A task whose URL is already tracked is dropped, and no start pass runs for it.
            if (!enqueue(task)) return
        }
        startTasks()
    }

    /**
     *
     * 添加下载任务列表
     */
    fun submitAll(taskList: List<IMFileTask>) {
        synchronized(taskQueue) {
            for (task in taskList) {
                // Duplicate URLs are skipped silently here, and a single start pass runs after the
                // whole list is queued.
                enqueue(task)
            }
        }
        startTasks()
    }

    /**
     *
     * 下载监听器，在任务失败完成时回调，及移除任务，若需要重试则加到尾部
     */
    private fun attachListener(task: IMFileTask) {
        // This guard stops a task that is submitted again from getting a second wrapper.
        if (task.listener is DelegatingDownloadListener) return
        task.listener = object : DelegatingDownloadListener(task.listener) {
            override fun onTaskFailed(task: IMFileTask) {
                // While retries remain, the task goes to the tail and the caller's listener hears
                // nothing. Only the final failure is forwarded.
                val needRequeue = task.canRetry()
                removeOrRequeue(task, needRequeue)
                if (!needRequeue) {
                    super.onTaskFailed(task)
                }
                startTasks()
            }

            override fun onTaskCompleted(task: IMFileTask, filePath: String?) {
                removeOrRequeue(task)
                super.onTaskCompleted(task, filePath)
                startTasks()
            }
        }
    }

    /**
     *
     * 开启下载流程
     */
    private fun startTasks() {
        synchronized(taskQueue) {
            if (taskQueue.isEmpty()) return
            // Started tasks are skipped without ending the loop, so each pass starts every
            // unstarted prior task plus the next unstarted non-prior one. For example, [P1, P2,
            // N1, N2] starts P1, P2 and N1.
            for (task in taskQueue) {
                if (task.isCompleted()) continue
                ResExecutor.getInstance().also {
                    task.prepare()
                    it.execute(task)
                }
                if (!task.isPrior) break
            }
        }
    }

    fun hasTask(taskUrl: String): Boolean = taskMap[taskUrl] != null

    private fun enqueue(task: IMFileTask): Boolean {
        if (hasTask(task.taskUrl)) return false

        // The task is stored under url, which IMFileTask returns as taskUrl, so hasTask finds it
        // by the same key.
        taskMap[task.url] = task
        if (task.isPrior) {
            taskQueue.addFirst(task)
        } else {
            taskQueue.add(task)
        }

        attachListener(task)
        return true
    }


    fun promoteTask(taskUrl: String) {
        val task = taskMap[taskUrl] ?: return
        if (task.isCompleted()){
            return
        }
        synchronized(taskQueue) {
            // remove matches by taskUrl through IMFileTask.equals. The task then gets a fresh
            // retry budget and moves to the head, where the next pass starts it.
            taskQueue.remove(task)
            task.resetRetries()
            task.isPrior = true
            taskQueue.addFirst(task)
        }
        startTasks()
    }

    private fun removeOrRequeue(task: IMFileTask, requeue: Boolean = false) {
        synchronized(taskQueue) {
            taskQueue.remove(task)
            if (requeue) {
                // Resetting the status lets startTasks pick the task up again instead of skipping
                // it.
                task.resetStatus()
                taskQueue.addLast(task)
            } else {
                taskMap.remove(task.url)
            }
        }
    }
}
