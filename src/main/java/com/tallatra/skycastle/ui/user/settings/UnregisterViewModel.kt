/*
 * Runs the account-unregister request and reports the outcome to the UI through syncResult.
 * requestLogoutAccount runs in viewModelScope, so the work is cancelled when the view model is
 * cleared. On failure it shows a hint through FailResultHint and emits nothing. On success it
 * clears the stored last login name, logs out locally, then posts the result.
 */
package com.tallatra.skycastle.ui.user.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallatra.skycastle.data.config.AppPreferencesRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.utilities.FailResultHint

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class UnregisterViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appPreferencesRepository: AppPreferencesRepository
) : ViewModel() {

    /**
     * Only ever set to true, because failures return before the assignment.
     */
    private val _syncResult = MutableLiveData<Boolean>()
    val syncResult: LiveData<Boolean> = _syncResult

    fun requestLogoutAccount(
        reason: String,
        desContent: String
    ) {
        viewModelScope.launch {
            val unregisterAccount = userRepository.unregisterAccount(reason, desContent)
            if (!unregisterAccount.isSuccess) {
                FailResultHint.failHint(unregisterAccount)
                return@launch
            }
            // Both cleanup calls come before the value is set.
            appPreferencesRepository.updateLastLoginUserName("")
            userRepository.logoutImmediate()
            // Always true here; setting value directly is allowed because viewModelScope runs on
            // the main dispatcher.
            _syncResult.value = unregisterAccount.isSuccess
        }
    }
}
