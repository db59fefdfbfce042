package androidx.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomUtilsTest {
    @Test
    fun randomIntStaysWithinBothBoundsAndReachesThem() {
        // Both ends of 0..3 must come up. With 2000 draws, missing one of four values by chance is
        // practically impossible.
        val seen = (1..2000).map { RandomUtils.randomInt(0, 3) }.toSet()
        assertEquals(setOf(0, 1, 2, 3), seen)
    }

    @Test
    fun randomDateLiesInTheFuture() {
        repeat(100) {
            val now = System.currentTimeMillis()
            val date = RandomUtils.randomDate()
            assertTrue(date > now)
            assertTrue(date < now + 61L * 365 * 24 * 60 * 60 * 1000)
        }
    }
}
