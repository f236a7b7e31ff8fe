/*
 * Checks ExampleRepository against the app's resources: every letter symbol and example sound must
 * be its own raw resource with content. The full example list must also carry ids 1 to 76 in the
 * order it is listed.
 */
package com.app.learn_quran.utils

import com.app.learn_quran.model.ExampleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExampleRepositoryTest {

    @Test
    fun everyLetterAndExampleSoundIsARawFile() {
        val resources = RuntimeEnvironment.getApplication().resources
        val sounds = ExampleRepository.symbolsById.values + ExampleRepository.getAllExamples().map(ExampleModel::audioFile)
        // Letter ids and example audio ids must all differ, since any shared id makes the set
        // smaller than 104.
        assertEquals(28 + 76, sounds.toSet().size)
        sounds.forEach { id ->
            assertEquals("raw", resources.getResourceTypeName(id))
            // Besides the raw type, each file must offer more than 44 bytes; use closes the
            // stream.
            resources.openRawResource(id).use { assertTrue(it.available() > 44) }
        }
    }

    @Test
    fun practiceExamplesAreRenumberedInDisplayOrder() {
        val all = ExampleRepository.getAllExamples()
        assertEquals((1..76).toList(), all.map { it.exampleId })
        // The per-type lists share the objects, so they see the new numbers.
        val fatha = ExampleRepository.getFathaExamples()
        // A fatha example at index 9 of the full list must carry id 10.
        assertEquals(fatha.map { all.indexOf(it) + 1 }, fatha.map { it.exampleId })
    }
}
