package com.tallatra.skycastle.utilities

import android.util.Patterns
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R

/**
 * Local checks of the account forms. Passwords are 6–16 characters (R.string.c6_16password),
 * usernames 4–16 letters, digits or "_", e-mail codes 6 digits. The check* functions hand the
 * reason of a refusal to tips, when one is given, and show nothing themselves.
 */
object VerificationAccount {

    private val USER_NAME = Regex("^[A-Za-z0-9_]{4,16}$")
    private val VERIFY_CODE = Regex("^\\d{6}$")

    @JvmStatic
    fun isEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * True when the password is not 6–16 characters long.
     */
    @JvmStatic
    fun isPasswordNotMatch(password: String?): Boolean = password == null || password.length !in 6..16

    /**
     * A new or current password: not empty and 6–16 characters.
     */
    @JvmStatic
    fun checkPassword(password: String?, tips: CallBackT<String>?): Boolean {
        val reason = when {
            password.isNullOrEmpty() -> R.string.component_input_pwd
            isPasswordNotMatch(password) -> R.string.c6_16password
            else -> return true
        }
        tips?.callBack(StringUtils.getString(reason))
        return false
    }

    /**
     * The login form only needs a password to be entered; its format is the server's to judge.
     */
    @JvmStatic
    fun checkPasswordLogin(password: String?, tips: CallBackT<String>?): Boolean {
        if (!password.isNullOrEmpty()) return true
        tips?.callBack(StringUtils.getString(R.string.component_input_pwd))
        return false
    }

    @JvmStatic
    fun checkUserNameCondition(userName: String?): Boolean = userName != null && USER_NAME.matches(userName)

    @JvmStatic
    fun verifyCode(code: String?): Boolean = code != null && VERIFY_CODE.matches(code)

    /**
     * Masks the name part of an e-mail for display: "abcdef@mail.com" gives "ab****@mail.com"
     * (one character kept for names of two or fewer). Text without a name before "@" is returned
     * as it is, null as "".
     */
    @JvmStatic
    fun resultEmail(email: String?): String {
        if (email == null) return ""
        val at = email.indexOf('@')
        if (at <= 0) return email
        val keep = if (at <= 2) 1 else 2
        return email.substring(0, keep) + "****" + email.substring(at)
    }
}
