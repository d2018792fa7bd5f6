package id.selsaro.plus

import org.junit.Assert.assertEquals
import org.junit.Test

class BuildSmokeTest {
    @Test
    fun versionMatchesManifest() {
        assertEquals(11, BuildConfig.VERSION_CODE)
    }
}
