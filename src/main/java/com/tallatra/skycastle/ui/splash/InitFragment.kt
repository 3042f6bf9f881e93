/*
 * Shows a splash overlay above an activity's content and removes it once initialization ends.
 * injectInit adds a full-screen container to the decor view and commits the fragment into it. The
 * fragment reads three LiveData streams from InitViewModel: one drives a maintenance dialog, one
 * an update dialog, and one ends the splash by removing the fragment and the container and then
 * calling the callback. setOnCompleteCallback has to run before the commit, and the callback is
 * stored only on that instance.
 */
package com.tallatra.skycastle.ui.splash

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.tallatra.libcore.utilities.AppUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.plugin.update.UpdateClickListener
import com.tallatra.skycastle.plugin.update.UpdatePlayStoreDialog
import com.tallatra.skycastle.plugin.update.UpdatePlayStoreDialogUtils
import com.tallatra.skycastle.plugin.update.UpdateUiState
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 未使用
 */
@Deprecated(message = "未使用")
@AndroidEntryPoint(Fragment::class)
class InitFragment : Hilt_InitFragment() {
    /**
     * Created on the first showing state and reused after that. It is never cleared, so later
     * showing states call setUiState on the same dialog even after it was dismissed.
     */
    private var updateDialog: UpdatePlayStoreDialog? = null

    private var maintenanceDialog: Dialog? = null

    /**
     * Empty by default, so an instance built without injectInit finishes silently.
     */
    private var onInitComplete: () -> Unit = {}

    private val initViewModel: InitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_splash,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel.isEnding.observe(viewLifecycleOwner) { isEnding ->
            if (isEnding) {
                doOnInitComplete()
            }
        }

        // Every true value creates and shows a new dialog and overwrites the reference. A false
        // value hides only the most recent one.
        initViewModel.isMaintenance.observe(viewLifecycleOwner) {
            if(it){
                maintenanceDialog = MaintenanceDialog.newInstance(requireActivity()).apply { show() }
            }else{
                maintenanceDialog?.hide()
            }
        }

        initViewModel.updateUiState.observe(viewLifecycleOwner) {
            // Null update states are ignored.
            it?.let {
                if (it.isShowing) {
                    if (updateDialog == null) {
                        showUpdateDialog(it)
                    } else {
                        updateDialog!!.setUiState(it)
                    }
                } else updateDialog?.dismiss()
            }
        }

        // Starts the view model's initialization, whose results come back through the observers
        // above.
        initViewModel.splashInit()
    }

    /**
     * When isHideCancel is set, the update is forced: cancel exits the app, and update opens the
     * store link, dismisses the dialog and exits. Otherwise cancel calls completeUpdate, and
     * update opens the link but leaves the dialog shown.
     */
    private fun showUpdateDialog(updateUIState: UpdateUiState) {
        val dialog = UpdatePlayStoreDialog.newInstance(requireActivity())
        dialog.setUiState(updateUIState)
        dialog.setOnUpdateDialogCallBack(
            object : UpdateClickListener {
                override fun onClickCancel() {
                    if (updateUIState.isHideCancel) AppUtils.exitApp()
                    else initViewModel.completeUpdate()
                }

                override fun onClickUpdate() {
                    UpdatePlayStoreDialogUtils.rateNow(activity, updateUIState.url)
                    if (updateUIState.isHideCancel) {
                        dialog.dismiss()
                        AppUtils.exitApp()
                    }
                }
            }
        )
        dialog.show()
        updateDialog = dialog
    }

    private fun doOnInitComplete() {
        activity?.supportFragmentManager?.beginTransaction()?.also { ft ->
            ft.remove(this).commitAllowingStateLoss()
        }
        // Removes the container that injectInit added, found by its shared id, so the overlay no
        // longer covers the activity's views.
        val rootLayout = activity?.window?.decorView as FrameLayout
        val container = rootLayout.findViewById<View>(R.id.container)
        rootLayout.removeView(container)
        onInitComplete()
    }

    private fun setOnCompleteCallback(onInitComplete: () -> Unit) {
        this.onInitComplete = onInitComplete
    }

    companion object {
        //inject last layer

        /**
         * Adds a full-screen container to the activity's decor view and shows an InitFragment in it.
         */
        fun injectInit(activity: AppCompatActivity, onInitComplete: () -> Unit) {
            val rootLayout = activity.window.decorView as FrameLayout

            // Added last and MATCH_PARENT, so it covers the whole window. The fixed id lets both
            // the replace call and doOnInitComplete find it.
            val container = FrameLayout(activity)
            container.id = R.id.container
            rootLayout.addView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The callback is set before the transaction, so it is in place when isEnding arrives.
            val initFragment = InitFragment().also {
                it.setOnCompleteCallback(onInitComplete)
            }
            // Allows the commit even after the activity's state has been saved.
            activity
                .supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, initFragment)
                .commitAllowingStateLoss()
        }
    }

}
