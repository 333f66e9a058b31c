/*
 * Keeps a string-keyed map in which each read and write runs under one coroutine mutex. Concurrent
 * suspending callers are serialized on that lock.
 */
package app.requestqueue

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedStore {
    /**
     * LinkedHashMap keeps insertion order, and the key snapshot from keys() keeps that order too.
     */
    val entries = LinkedHashMap<String, Any>()
   val mutex = Mutex()

    suspend fun put(key: String, revision: Any) = mutex.withLock {
        entries[key] = revision
    }

    suspend fun get(key: String): Any? = mutex.withLock {
        entries[key]
    }

    suspend fun keys(): Set<String> = mutex.withLock {
        // Copies the keys while locked, so later writes don't change the returned set.
        entries.keys.toSet()
    }
    suspend fun fetch(key: String): Any? = mutex.withLock{
        entries[key]
    }
    suspend fun size(): Int = mutex.withLock {
        entries.size
    }
    suspend fun remove(key:String): Any? = mutex.withLock {
        entries.remove(key)
    }
}
