/*
 * Gives each thread it creates a name made of a shared prefix and a counter that starts at 1.
 */
package app.diagnostics

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory : ThreadFactory {

    /**
     * EventScheduler holds one shared instance, so numbers keep rising across all its executors.
     */
    private val threadCount = AtomicInteger(1)

    override fun newThread(r: Runnable) : Thread {
        val sb2 = StringBuilder(namePrefix)
        sb2.append(threadCount.getAndIncrement())
        return Thread(r, sb2.toString())
    }

    companion object {
        private lateinit var namePrefix: String

        init {
            initNamePrefix(false)
        }

        @JvmStatic
        fun initNamePrefix(reinit: Boolean) {
            // With true it makes the false call first, and both paths set the same prefix.
            if (reinit) initNamePrefix(false)
            namePrefix = LoggerConfig.xorWithKey("")
        }
    }
}
