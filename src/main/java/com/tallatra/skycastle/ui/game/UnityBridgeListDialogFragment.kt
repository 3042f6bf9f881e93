/*
 * Bottom sheet that lists bridge entries for manual triggering. newInstance stores a call type and
 * a Parcelable list of BridgeItem in the arguments, and onViewCreated reads them back into an
 * adapter. Tapping a row acts on the item's path according to the call type, shows a toast and
 * closes the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.tallatra.skycastle.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.databinding.FragmentBridgeListBinding
import com.tallatra.skycastle.databinding.ItemBridgeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnityBridgeListDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(callType: Int, items: ArrayList<BridgeItem>): UnityBridgeListDialogFragment {
            return UnityBridgeListDialogFragment().apply {
                arguments = Bundle().apply {
                    // These literal keys must match ARG_TYPE and ARG_ITEMS, which onViewCreated
                    // uses to read the values back.
                    putInt("type", callType)
                    putParcelableArrayList("items", items)
                }
            }
        }
    }

    private var _binding: FragmentBridgeListBinding? = null
    /**
     * Throws if used outside the view lifecycle, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding: FragmentBridgeListBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBridgeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no items argument the list gets no adapter. The type falls back to 2 only when
        // arguments itself is null; a missing type key in a present bundle reads as 0.
        _binding?.list?.adapter = arguments?.getParcelableArrayList<BridgeItem>(ARG_ITEMS)?.let {
            UnityBridgeAdapter(arguments?.getInt(ARG_TYPE) ?: 2, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class ViewHolder(binding: ItemBridgeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val text = binding.text
    }

    private inner class UnityBridgeAdapter(private val callType: Int, private val mItems: List<BridgeItem>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemBridgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mItems[position]
            holder.text.text = item.title
            holder.itemView.setOnClickListener {
                // Type 1 routes the path into the app through UnityBridge.callApp. Type 2 only
                // shows the toast and sends nothing to Unity, and any other type toasts with an
                // empty label.
                val s = when (callType) {
                    1 -> {
                        // Unity 调用 App 方法
                        UnityBridge.callApp(requireActivity(), item.path)
                        "App"
                    }

                    2 -> // App 调用 Unity 方法
                        "Unity"

                    else -> ""
                }
                ToastUtils.showShort("调用${s}方法: ${item.path}")
                // Allowing state loss lets the sheet close even after its state has been saved.
                dismissAllowingStateLoss()
            }
        }

        override fun getItemCount(): Int {
            return mItems.size
        }

    }
}
