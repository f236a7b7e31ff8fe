/*
 * Serves a fixed alphabet list to the screen through LiveData. letter() builds each entry from its
 * id, character, English name and transcript. It also derives three more forms by adding U+0640
 * before or after the character. Letters whose joinsNext is false get no trailing U+0640.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.learn_quran.model.BrineLioModel

/** The 28 letters of the alphabet in order; ids 1..28 match ExampleRepository.symbolsById. */
class AlifBaViewModel : ViewModel() {
    /**
     * Holds LETTERS from construction. Nothing in this class sets another value, so the nullable
     * type is never null here.
     */
    val letters: LiveData<List<BrineLioModel>?> = MutableLiveData(LETTERS)

    private companion object {
        // Letters that don't join the next one have no tatweel after them in their forms.
        fun letter(id: Int, arabic: String, name: String, transcript: String, joinsNext: Boolean = true) =
            BrineLioModel(
                id, arabic, mapOf("en" to name), transcript,
                if (joinsNext) "$arabic\u0640" else arabic,
                if (joinsNext) "\u0640$arabic\u0640" else "\u0640$arabic",
                "\u0640$arabic"
            )

        // Ids run 1 to 28 in list order, so a letter's index is id - 1. Exactly six entries pass
        // false: ids 1, 8, 9, 10, 11 and 27. Names and transcripts repeat (two "Ta", two "Ha", two
        // "s"), so only the id identifies a letter.
        val LETTERS = listOf(
            letter(1, "\u0627", "Alif", "a", false),
            letter(2, "\u0628", "Ba", "b"),
            letter(3, "\u062a", "Ta", "t"),
            letter(4, "\u062b", "Tha", "th"),
            letter(5, "\u062c", "Jim", "j"),
            letter(6, "\u062d", "Ha", "h"),
            letter(7, "\u062e", "Kha", "kh"),
            letter(8, "\u062f", "Dal", "d", false),
            letter(9, "\u0630", "Dhal", "dh", false),
            letter(10, "\u0631", "Ra", "r", false),
            letter(11, "\u0632", "Zay", "z", false),
            letter(12, "\u0633", "Sin", "s"),
            letter(13, "\u0634", "Shin", "sh"),
            letter(14, "\u0635", "Sad", "s"),
            letter(15, "\u0636", "Dad", "d"),
            letter(16, "\u0637", "Ta", "t"),
            letter(17, "\u0638", "Za", "z"),
            letter(18, "\u0639", "Ayn", "'"),
            letter(19, "\u063a", "Ghayn", "gh"),
            letter(20, "\u0641", "Fa", "f"),
            letter(21, "\u0642", "Qaf", "q"),
            letter(22, "\u0643", "Kaf", "k"),
            letter(23, "\u0644", "Lam", "l"),
            letter(24, "\u0645", "Mim", "m"),
            letter(25, "\u0646", "Nun", "n"),
            letter(26, "\u0647", "Ha", "h"),
            letter(27, "\u0648", "Waw", "w", false),
            letter(28, "\u064a", "Ya", "y")
        )
    }
}
