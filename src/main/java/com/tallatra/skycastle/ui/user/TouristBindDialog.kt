/*
 * Shows a deprecated two-button dialog that neither back nor an outside tap can dismiss. Taps on
 * either button run a lambda supplied through chainable setters, usually right after
 * newInstance(). Both lambdas start as no-ops, so a button with no action does nothing. onClick
 * never dismisses the dialog itself, so closing it is left to the supplied actions.
 */
package com.tallatra.skycastle.ui.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentBindBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated(message = "废弃")
@AndroidEntryPoint(BaseDialogFragment::class)
class TouristBindDialog @Inject constructor() : Hilt_TouristBindDialog(), View.OnClickListener {
    companion object {
        fun newInstance(): TouristBindDialog {
            return TouristBindDialog()
        }
    }

    private lateinit var binding: FragmentBindBinding

    /**
     * Empty defaults mean a tap before a setter is called has no effect.
     */
    private var clickBindAction: () -> Unit = {}
    private var clickContinueAction: () -> Unit = {}

    //region 生命周期
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBindBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views are handed to clickListeners with this dialog as the listener, so their taps
        // arrive in onClick.
        clickListeners(this, binding.btnBind, binding.txtContinueGame)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both outside taps and back disabled, the buttons are the only way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }
    //endregion

    override fun onClick(v: View) {
        // Views are told apart by id; any other id is ignored.
        when (v.id) {
            R.id.btn_bind -> {
                clickBindAction()
            }

            R.id.txt_continue_game -> {
                clickContinueAction()
            }
        }
    }

    /**
     * Returns this so the two setters can be chained.
     */
    fun setOnBindClickListener(bindAction: () -> Unit): TouristBindDialog {
        clickBindAction = bindAction
        return this
    }
    fun setOnContinueClickListener(continueAction: () -> Unit): TouristBindDialog {
        clickContinueAction = continueAction
        return this
    }
}
