/*
 * Builder collects options and callbacks; build() hands the whole Builder to the private
 * constructor, whose init applies the options to the inflated views. The choose and cancel
 * listeners look up their callbacks on the Builder when tapped, and run them before dismissing.
 * Every time change, from the wheels, the now row or setTime, also refreshes the yyyy-MM-dd label.
 */
package com.tallatra.skycastle.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallatra.libcore.utilities.getDp
import com.tallatra.skycastle.databinding.BottomDialogTimePickerBinding
import com.tallatra.skycastle.utilities.DataTimeUtil

/**
 * Bottom sheet with a DateTimePicker (layout bottom_dialog_time_picker), made through builder().
 * The choose button hands the picked time in milliseconds to its listener and closes the sheet.
 */
class BottomDatePickerDialog private constructor(context: Context, builder: Builder) :
    BottomSheetDialog(context) {

    /**
     * Inflated with no parent; setContentView in init attaches it to the sheet.
     */
    private val binding = BottomDialogTimePickerBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(builder.touchHideable)
        binding.tvTitle.text = builder.title
        // An empty title, the default, hides the title view.
        binding.tvTitle.isVisible = builder.title.isNotEmpty()
        // "Back to now" row.
        binding.linearNow.isVisible = builder.backNow
        // Goes through setTime so the picker and the date label move together.
        binding.linearNow.setOnClickListener { setTime(System.currentTimeMillis()) }
        binding.tvChooseDate.isVisible = builder.focusDateInfo
        // The Builder's column codes are turned into an IntArray; with none set, null is passed.
        binding.dateTimePicker.setDisplayType(builder.displayType?.toIntArray())
        binding.dateTimePicker.showLabel(builder.dateLabel)
        binding.dateTimePicker.setWrapSelectorWheel(builder.wrapSelectorWheel)
        // Keeps the date label in step with each wheel change.
        binding.dateTimePicker.setOnDateTimeChangedListener { showChooseDate(it) }
        binding.dialogSubmit.text = builder.chooseText
        binding.dialogSubmit.setOnClickListener {
            // millisecond is read at tap time, so it is the picker's current value; without a
            // listener the tap only closes the sheet.
            builder.onChoose?.invoke(binding.dateTimePicker.millisecond)
            dismiss()
        }
        binding.dialogCancel.text = builder.cancelText
        binding.dialogCancel.setOnClickListener {
            builder.onCancel?.invoke()
            dismiss()
        }
        // 1: square sheet, 2: sheet with rounded top corners; otherwise the layout's background.
        val radius = 12f.getDp()
        // cornerRadii holds four x/y pairs, top-left, top-right, bottom-right, bottom-left, so
        // model 2 rounds the first two corners only and model 1's zeros leave all square.
        val radii = when (builder.backGroundModel) {
            1 -> FloatArray(8)
            2 -> floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            else -> null
        }
        radii?.let {
            binding.linearBg.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadii = it
            }
        }
        // Starts on defaultTime, which is the time the Builder was created unless set.
        setTime(builder.defaultTime)
    }

    /** Puts the picker on the given time (milliseconds). */
    fun setTime(time: Long): BottomDatePickerDialog {
        binding.dateTimePicker.setDefaultMillisecond(time)
        showChooseDate(time)
        // Returned for chaining, for example builder(ctx).build().setTime(t).show().
        return this
    }

    private fun showChooseDate(time: Long) {
        binding.tvChooseDate.text = DataTimeUtil.conversionTime(time, "yyyy-MM-dd")
    }

    /**
     * Every setter returns the Builder. Button texts stay empty unless setOnChoose or setOnCancel
     * supply them.
     */
    class Builder(private val context: Context) {
        internal var title = ""
        internal var displayType: List<Int>? = null
        internal var backNow = true
        internal var backGroundModel = 0
        /**
         * Captured when the Builder is constructed, not when the dialog is shown.
         */
        internal var defaultTime = System.currentTimeMillis()
        internal var touchHideable = true
        internal var wrapSelectorWheel = true
        internal var dateLabel = true
        internal var focusDateInfo = true
        internal var chooseText = ""
        internal var onChoose: ((Long) -> Unit)? = null
        internal var cancelText = ""
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        /** The picker's columns: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
        fun setDisplayType(types: List<Int>?) = apply { displayType = types }

        fun showBackNow(show: Boolean) = apply { backNow = show }

        fun setBackGroundModel(model: Int) = apply { backGroundModel = model }

        fun setDefaultTime(time: Long) = apply { defaultTime = time }

        fun setTouchHideable(hideable: Boolean) = apply { touchHideable = hideable }

        fun setWrapSelectorWheel(wrap: Boolean) = apply { wrapSelectorWheel = wrap }

        fun showDateLabel(show: Boolean) = apply { dateLabel = show }

        fun showFocusDateInfo(show: Boolean) = apply { focusDateInfo = show }

        fun setOnChoose(text: String, listener: (Long) -> Unit) = apply {
            chooseText = text
            onChoose = listener
        }

        fun setOnCancel(text: String, listener: (() -> Unit)?) = apply {
            cancelText = text
            onCancel = listener
        }

        fun build() = BottomDatePickerDialog(context, this)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
