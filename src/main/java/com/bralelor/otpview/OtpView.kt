/*
 * Builds four one-character number inputs in a row with equal widths, each showing its text as
 * asterisks; typing into one moves focus to the next. isFilled and stringFromFields read the
 * inputs in list order.
 */
package com.bralelor.otpview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A row of one-digit fields for a 4-digit code; each digit shows masked, and typing one moves on
 * to the next field.
 */
class OtpView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val fields = List(4) { EditText(context) }

    init {
        fields.forEachIndexed { index, field ->
            field.inputType = InputType.TYPE_CLASS_NUMBER
            // A one-character cap, which is what lets isFilled test for length 1.
            field.filters = arrayOf(InputFilter.LengthFilter(1))
            field.gravity = Gravity.CENTER
            field.transformationMethod = AsteriskPasswordTransformationMethod()
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Clearing a field moves nothing, and the last field keeps focus.
                    if (s.isNotEmpty() && index < fields.size - 1) {
                        fields[index + 1].requestFocus()
                    }
                }
            })
            // Zero width with weight 1 splits the row's width evenly across the four.
            addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    val isFilled: Boolean
        get() = fields.all { it.text.length == 1 }

    /**
     * Shorter than four characters when fields are empty, e.g. "12" if only the first two hold
     * digits.
     */
    val stringFromFields: String
        get() = fields.joinToString("") { it.text }
}
