package com.bralelor.otpview

/**
 * Shows every character of source as an asterisk; it reads source on each call, so later edits
 * show masked too.
 */
internal class PasswordCharSequence(private val source: CharSequence) : CharSequence {

    override val length: Int
        get() = source.length

    override fun get(index: Int): Char = '*'

    /**
     * A slice of the source is wrapped again, so it stays masked; "abcd" from 1 to 3 reads as
     * "**".
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return PasswordCharSequence(source.subSequence(startIndex, endIndex))
    }

    override fun toString(): String = "*".repeat(length)
}
