/*
 * Overrides password masking so the view's text is shown through PasswordCharSequence; a null
 * source throws.
 */
package com.bralelor.otpview

import android.text.method.PasswordTransformationMethod
import android.view.View

internal class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return PasswordCharSequence(source!!)
    }

}
