/*
 * Shows the current user's gender and birth date and lets the user edit them. On view creation it
 * reads the user from AccountViewModel, fills the two rows and sets click listeners that open a
 * single-choice gender dialog or a bottom date picker. Each dialog compares the pick with the
 * value currently shown. Only on a change does it update the row, call the view model's edit
 * method and store the new value in currentGender or currentBirth, so the next dialog starts from
 * it.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentUserinfoBinding
import com.tallatra.skycastle.ui.widget.BottomDatePickerDialog
import com.tallatra.skycastle.utilities.BasisTimesUtils
import com.tallatra.skycastle.utilities.DataTimeUtil
import com.tallatra.skycastle.utilities.normalDialogBuilder
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserinfoFragment : Hilt_UserinfoFragment() {

    private var _binding: FragmentUserinfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()

    /**
     * The order matters: showGender turns index 0 into "f" and any other index into "m".
     */
    val genders = arrayOf(StringUtils.getString(R.string.ucenter_female), StringUtils.getString(R.string.ucenter_male))

    private var dataDialog: BottomDatePickerDialog? = null
    private val displayList = mutableListOf<Int>(0, 1, 2)
    /**
     * The date picker's choose callback is created only once, with the first dialog. It reads this
     * field instead of its captured argument, which would stay at the first call's value.
     */
    private var preChoiceTime: String? = null
    private var currentGender: String? = null
    private var currentBirth: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserinfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no current user, the rows stay unfilled and no click listeners are set.
        viewModel.currentUser()?.let { user ->
            currentGender = user.gender
            currentBirth = user.birth
            binding.apply {
                gender.setModuleHint(conversionGender(user.gender))
                user.birth?.let { birth.setModuleHint(it) }

                gender.setOnClickListener {
                    if (FastDoubleUtil.isFastDoubleClick()) return@setOnClickListener
                    // Passes both the display label, to preselect the row, and the raw code, to
                    // detect a change. Both come from the gender currently shown on screen.
                    showGender(conversionGender(currentGender), currentGender)
                }
                birth.setOnClickListener {
                    if (FastDoubleUtil.isFastDoubleClick()) return@setOnClickListener
                    showYearMonthDayPicker(currentBirth)
                }
            }
        }

        binding.root.setOnTouchListener { _, _ ->
            // Consume all touches on the root view
            true
        }
    }


    /**
     * A null or unknown code gives "", which showGender treats as blank and so preselects row 0.
     */
    private fun conversionGender(gender: String?) =
            when (gender) {
                "f" -> StringUtils.getString(R.string.ucenter_female)
                "m" -> StringUtils.getString(R.string.ucenter_male)
                else -> ""
            }


    private fun showGender(gender: String?, sex: String?) {
        val index = if (gender.isNullOrBlank()) {
            0
        } else {
            // A label that is not in genders gives -1, so no row starts checked.
            genders.indexOf(gender)
        }
        requireActivity().normalDialogBuilder()
                .setSingleChoiceItems(genders, index) { dialog, which ->
                    dialog.dismiss()
                    val newSex = if (which == 0) {
                        "f"
                    } else {
                        "m"
                    }
                    // For example, with sex "f", picking row 0 does nothing. With sex null,
                    // picking row 0 gives "f", which differs and is saved.
                    if (sex != newSex) {
                        binding.gender.setModuleHint(genders[which])
                        viewModel.editGender(newSex)
                        currentGender = newSex
                    }
                }
                .show()
    }

    private fun showYearMonthDayPicker(birth: String?) {
        preChoiceTime = birth
        // With no stored birth date, the picker opens at the current time.
        val time = if (birth.isNullOrBlank()) {
            System.currentTimeMillis()
        } else {
            BasisTimesUtils.getLongTimeOfYMD(birth)
        }

        // The dialog is built once and reused. setDefaultTime only affects that first build, so
        // setTime below moves the picker to the current value each time it opens.
        if (dataDialog == null) {
            dataDialog = BottomDatePickerDialog.builder(requireContext())
                    .setTitle(StringUtils.getString(R.string.ucenter_select_date))
                    .setDisplayType(displayList)
                    .showBackNow(false)
                    .setBackGroundModel(2)
                    .setDefaultTime(time)
                    .setTouchHideable(true)
                    .setWrapSelectorWheel(false)
                    .showDateLabel(false)
                    .showFocusDateInfo(false)
                    .setOnChoose(StringUtils.getString(R.string.confirm_text)) {
                        // The result uses the same yyyy-MM-dd form as the stored value, so the
                        // string comparison below detects real changes.
                        val choiceTime = DataTimeUtil.conversionTime(it, "yyyy-MM-dd")
                        if (preChoiceTime != choiceTime) {
                            binding.birth.setModuleHint(choiceTime)
                            viewModel.editBirth(choiceTime)
                            currentBirth = choiceTime
                        }
                    }
                    .setOnCancel(StringUtils.getString(R.string.cancel_text), null)
                    .build()
        }

        // Prevents a second show call while the dialog is already on screen.
        if (dataDialog?.isShowing == false) {
            dataDialog?.setTime(time)?.show()
            dataDialog?.behavior?.isHideable = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding when the view is destroyed, while the fragment itself may live
        // on.
        _binding = null
    }
}
