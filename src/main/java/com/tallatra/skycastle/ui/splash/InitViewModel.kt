/*
 * Runs the splash startup sequence on viewModelScope. splashInit first fetches the app host:
 * failure sets isMaintenance, while success hands the host to UrlConstants and Tracker and then
 * fetches update info. That info either publishes an UpdateUiState for a dialog or goes straight
 * to completeUpdate. completeUpdate hides any showing update state and then sets isEnding, which
 * ends the sequence.
 */
package com.tallatra.skycastle.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallatra.skycastle.data.UpdateType
import com.tallatra.skycastle.data.config.AppUpdateRepository
import com.tallatra.skycastle.data.host.AppHostRepository
import com.tallatra.skycastle.plugin.update.UpdateUiState
import com.tallatra.skycastle.utilities.UrlConstants
import com.dallafen.track.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@Deprecated("未使用")
@HiltViewModel
class InitViewModel @Inject constructor(
    private val hostRepository: AppHostRepository,
    private val updateRepository: AppUpdateRepository
) : ViewModel() {

    private val _isEnding = MutableLiveData<Boolean>()
    val isEnding: MutableLiveData<Boolean> = _isEnding

    private val _isMaintenance = MutableLiveData<Boolean>()
    val isMaintenance: MutableLiveData<Boolean> = _isMaintenance

    private val _updateUiState = MutableLiveData<UpdateUiState?>()
    val updateUiState: LiveData<UpdateUiState?> = _updateUiState

    /**
     * 初始化应用数据，如检查更新与服务可用性。
     */
    fun splashInit() {
        viewModelScope.launch {

            // 尝试获取服务状态
            val hostResult = hostRepository.getAppHost()
            // A failed host lookup stops here, so no update check runs and isEnding is not set on
            // this path.
            if (hostResult.isFailure) {
                _isMaintenance.value = true
                return@launch

            }
            // A success holding null skips the host setup but still continues to the update check.
            hostResult.getOrNull()?.let {
                UrlConstants.dynamic(it)
                Tracker.noticeHostRequest()
            }


            // 检查应用更新状态
            val updateResult = updateRepository.getAppUpdateInfo()


            // A failed update lookup is handled like having no update and ends the splash at once;
            // a success holding null leaves every state unchanged.
            if (updateResult.isSuccess) {
                val updateInfo = updateResult.getOrNull()
                updateInfo?.apply {
                    if (updateType != UpdateType.No) {
                        // The dialog is marked as showing, and the Force check is passed second; a
                        // null version, content or url becomes an empty string.
                        _updateUiState.value = UpdateUiState(
                            true,
                            updateType == UpdateType.Force,
                            currentVersion ?: "",
                            0,
                            content ?: "",
                            url ?: ""
                        )
                    } else {
                        // 如果没有更新，直接完成更新检查
                        _updateUiState.value = null
                        completeUpdate()
                    }
                }
            } else {
                completeUpdate()
            }
        }
    }


    /**
     * 完成应用更新检查，隐藏更新对话框并通知主线程初始化完成。
     */
    fun completeUpdate() {
        // Only a showing state needs closing; the null set on the no-update path goes straight to
        // isEnding.
        if (updateUiState.value?.isShowing == true) {
            // The save runs only when cancel is not hidden, in its own coroutine, and it is not
            // awaited before isEnding is set.
            if (!updateUiState.value!!.isHideCancel) {
                viewModelScope.launch {
                    updateRepository.saveUpdateStatus()
                }
            }
            // copy(false) replaces only the first constructor value, so the dialog contents stay
            // while it is hidden.
            _updateUiState.value = _updateUiState.value!!.copy(false)
        }
        _isEnding.value = true
    }


}
