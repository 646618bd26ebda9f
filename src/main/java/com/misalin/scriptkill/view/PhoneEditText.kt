/*
 * An edit text that groups a phone number as 3-4-4 digits while the user types. The watcher
 * formats each change, sends the unspaced digits to textChanged, and writes the spaced text back
 * when it differs. The number and isValid members read the current text with the spaces removed.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.misalin.scriptkill.R

class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attributeSet, defStyleAttr) {
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val formatStr = formatText(s)
                formatStr?.replace(" ", "")?.apply {
                    textChanged?.invoke(this)
                }
                // setText re-enters onTextChanged, and the second pass stops here because the text
                // is already formatted. textChanged may fire once more for that pass.
                if (formatStr != s.toString()) {
                    setText(formatStr)
                    // Places the cursor at the end of the reformatted text.
                    setSelection(formatStr?.length ?: 1)
                }
            }
        })
    }
    private fun formatText(text: CharSequence?): String? {
        if (text == null) return null
        // Removes existing spaces first so the spacing is rebuilt from plain digits. Example:
        // "1381234" becomes "138 1234".
        var str = text.toString().trim().replace(" ", "")
        if (str.length <= 3) {
            return str
        }
        if (str.length <= 7) {
            return str.substring(0, 3) + " " + str.substring(3)
        }
        if (str.length <= 11) {
            return str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7)
        }
        // Input longer than 11 characters is cut to 11, so "138123456789" becomes "138 1234 5678".
        return str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7, 11)
    }
    val number: String
        get() = text.toString().trim().replace(" ", "")
    /**
     * Checks only the length, 11 characters after spaces are removed.
     */
    fun isValid(): Boolean = number.length == 11
    var textChanged: ((String) -> Unit)? = null
}
