/*
 * Makes threads that set the given Android thread priority before running the task; if setting the
 * priority throws, the trace is printed and the task still runs.
 */
package com.misalin.scriptkill.util

import android.os.Process
import java.util.concurrent.ThreadFactory

class BackgroundThreadFactory(private val mThreadPriority: Int) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(Runnable {
            try {
                Process.setThreadPriority(mThreadPriority)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            runnable.run()
        })
    }
}
