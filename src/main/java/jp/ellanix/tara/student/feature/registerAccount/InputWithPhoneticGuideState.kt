/*
 * Holds a text input and its phonetic reading as Compose state, copying the input into the reading
 * whenever the input is all hiragana.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.mutableStateOf

class InputWithPhoneticGuideState(
    input: String?,
    phoneticGuide: String?,
) {
    private val inputState = mutableStateOf(input)
    private val phoneticGuideState = mutableStateOf(phoneticGuide)

    val input: String? get() = inputState.value
    val phoneticGuide: String? get() = phoneticGuideState.value

    /**
     * Only two nulls count as empty; empty strings make this false.
     */
    val isEmpty: Boolean
        get() = input == null && phoneticGuide == null

    private companion object HiraganaChecker {
        /**
         * all on an empty string is true, so clearing the input to "" also sets the reading to "".
         */
        fun isHiragana(input: String): Boolean = input.all { it in '\u3040'..'\u309F' }
    }

    fun onInputChanged(newInput: String) {
        setInputValue(newInput)
        // For input "たろう" the reading becomes "たろう", while "太郎" leaves the existing reading
        // untouched.
        if (HiraganaChecker.isHiragana(newInput)) {
            setPhoneticGuideValue(newInput)
        }
    }

    fun setPhoneticGuide(newPhoneticGuide: String) {
        setPhoneticGuideValue(newPhoneticGuide)
    }

    private fun setInputValue(value: String?) {
        inputState.value = value
    }

    private fun setPhoneticGuideValue(value: String?) {
        phoneticGuideState.value = value
    }
}
