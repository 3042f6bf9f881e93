/*
 * Gives every TextWatcher callback an empty default body, so implementers override only the
 * callbacks they need.
 */
package com.tallatra.skycastle.ui.user.settings

import android.text.Editable
import android.text.TextWatcher

interface TextChang : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
