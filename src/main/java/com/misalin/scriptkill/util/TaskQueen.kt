/*
 * Runs suspend tasks one at a time, highest level first. Each add calls run, which marks the
 * chosen task RUNNING, invokes it, records its end state and recurses into the next task. Failed
 * tasks are retried only when no READY task remains.
 */
package com.misalin.scriptkill.util

import com.misalin.base.ext.lllog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 任务队列
 */
class TaskQueen {

    private val tasks = mutableListOf<Task>()

    suspend fun addTask(task: Task){
        tasks.add(task)
        run()
    }

    suspend fun setTasks(vararg invokes:suspend ()->Unit){
        tasks.addAll(invokes.map { Task(invoke = it) })
        run()
    }

    //开始执行
    suspend fun run(){
        if(tasks.isEmpty())return
        // A call made while a task runs returns at once; the running call's recursion picks up the
        // newly added tasks.
        if(tasks.any { it.state == TaskState.RUNNING }){
            lllog("有正在进行的任务")
            return
        }
        // maxByOrNull keeps the first task among equal levels, so equal-level tasks run in
        // insertion order.
        val currentTask = tasks.filter { it.state == TaskState.READY }.maxByOrNull { it.level }
        if(currentTask == null){
            //没有能准备好了的任务,就找失败的执行
            tasks.filter { it.state == TaskState.FAILED }.maxByOrNull { it.level }?.also {
                lllog("找到执行错误的任务")
                it.state = TaskState.READY
                // The failed task is reset to READY, then retried after a 500 ms pause.
                delay(500)
                run()
            }
            return
        }
        lllog("找到准备好的任务~")
        currentTask.state = TaskState.RUNNING
        try {
            currentTask.invoke()
        }catch(e:CancellationException){
            // The task is reset to READY so a later run can pick it again. The exception is
            // rethrown so cancellation still propagates.
            currentTask.state = TaskState.READY
            throw e
        }catch(e:Throwable){
            currentTask.state = TaskState.FAILED
            run()
            return
        }
        currentTask.state = TaskState.FINISHED
        run()
    }

    /**
     * Finished tasks stay in the list until this is called.
     */
    fun clearAllTask(){
        tasks.clear()
    }

    class Task(
        val level:Int = 0,
        var state: TaskState = TaskState.READY,
        val invoke:suspend ()->Unit,
    )

    enum class TaskState{
        READY,RUNNING,FINISHED,FAILED
    }
}
