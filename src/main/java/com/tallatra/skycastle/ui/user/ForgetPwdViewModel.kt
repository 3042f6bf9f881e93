/*
 * Checks and submits a forgotten-password reset for an email account, and requests the emailed
 * code. Both requests run in viewModelScope and write to one ForgetPwdUiState flow. Each write
 * replaces the whole state rather than merging with the old one, so a new error also clears an
 * earlier success flag. Form errors are detected locally and reported without any network call.
 */
package com.tallatra.skycastle.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.utilities.ErrorMessage
import com.tallatra.skycastle.utilities.Md5SaltEncode
import com.tallatra.skycastle.utilities.VerificationAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Appended to the password before hashing
private const val PASSWORD_APPEND_LAST_CODE = "PASSWORD_SALT_PLACEHOLDER"

@HiltViewModel
class ForgetPwdViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Private mutable source; uiState exposes it read-only to the screen.
     */
    private val _uiState = MutableStateFlow(ForgetPwdUiState())
    val uiState: StateFlow<ForgetPwdUiState> = _uiState

    /**
     * A successful request leaves the state untouched; only a failure is reported, with the
     * exception's message, which may be null.
     */
    fun getMailCode(mailAccount: String) {
        viewModelScope.launch {
            val httpResult = userRepository.requestForgetPwdEmailCode(mailAccount)
            if (httpResult.isFailure) {
                _uiState.value =
                    ForgetPwdUiState(validError = ErrorMessage(message = httpResult.exceptionOrNull()?.message))
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failing one is reported. For example, a valid
     * email with password "ab cd" stops at the space check even if the confirmation differs. The
     * request is sent only when every check passes.
     */
    fun resetPwd(account: String, emailCode: String, password: String, confirmPassword: String) {
        val emailError = !VerificationAccount.isEmail(account)
        val pwdError = VerificationAccount.isPasswordNotMatch(password)
        // A space in either field counts, so the confirmation is checked here as well as the
        // password.
        val pwdHasSpace = password.contains(" ") || confirmPassword.contains(" ")
        // Compared exactly, after the format checks, so this message appears only for well-formed
        // passwords that differ.
        val pwdSubmitError = password != confirmPassword
        when {
            emailError -> _uiState.update {
                ForgetPwdUiState(
                    validError = ErrorMessage(
                        message = StringUtils.getString(R.string.component_user_format_error)
                    )
                )
            }

            pwdError || pwdHasSpace -> _uiState.update {
                ForgetPwdUiState(
                    validError = ErrorMessage(
                        message = StringUtils.getString(R.string.c6_16password)
                    )
                )
            }

            pwdSubmitError -> _uiState.update {
                ForgetPwdUiState(
                    validError = ErrorMessage(
                        message = StringUtils.getString(R.string.component_password_notonly)
                    )
                )
            }

            else -> viewModelScope.launch {
                // Only an MD5 hash of the password with PASSWORD_APPEND_LAST_CODE appended is
                // sent. The raw password and confirmation never reach the repository.
                val httpResult =
                    userRepository.resetForgetPwd(account, emailCode, Md5SaltEncode.getMD5(password + PASSWORD_APPEND_LAST_CODE))
                when {
                    // ForgetPwdUiState(true) sets retPwdSuccess and leaves validError null.
                    httpResult.isSuccess -> _uiState.update { ForgetPwdUiState(true) }
                    // The error message comes from the failure's exception and may be null.
                    httpResult.isFailure -> _uiState.update {
                        ForgetPwdUiState(
                            retPwdSuccess = false,
                            validError = ErrorMessage(message = httpResult.exceptionOrNull()?.message)
                        )
                    }
                }

            }
        }
    }
}
