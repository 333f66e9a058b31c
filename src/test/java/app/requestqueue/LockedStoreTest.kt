package app.requestqueue

import com.netflix.nfgsdk.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockedStoreTest {

    @Test
    fun keepsFirstInsertionOrderAndReturnsRemovedValue() = runBlocking {
        val store = LockedStore()
        store.put("b", 1)
        store.put("a", 2)
        store.put("b", 3)
        assertEquals(listOf("b", "a"), store.keys().toList())
        assertEquals(3, store.remove("b"))
        assertNull(store.remove("b"))
        assertEquals(1, store.size())
    }

    @Test
    fun sdkResourcesResolve() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.resources.getResourceEntryName(R.layout.achievements_activity), "achievements_activity")
    }
}
