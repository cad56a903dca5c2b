package unnamed

/**
 * The characters of a 3x4 phone keypad, in keypad order (missing from the first commit, written from
 * KeypadWatermarkView's calls: a character's index gives its cell, column = index % 3, row = index / 3).
 */
object KeypadCharacters {
    private val characters = "123456789*0#".toList()

    fun allCharacters(): List<Char> = characters

    fun forPhone(phone: String?): List<Char> = phone.orEmpty().filter { it in characters }.toList()
}
