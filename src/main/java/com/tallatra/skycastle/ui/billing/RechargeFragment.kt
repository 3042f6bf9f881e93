/*
 * Shows the purchasable products in a list, lets the user pick one, and starts payment through
 * RechargeViewModel. Product emissions from the view model fill one mutable list that the adapter
 * holds by reference. The selected index lives in viewModel.checkProductIndex, and the adapter
 * mirrors it. The pay button and the success toast both read that index against the same list.
 * Billing states and view-model messages are shown as toasts, and every observer is tied to the
 * view lifecycle.
 */
package com.tallatra.skycastle.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.data.billing.BillingDataSource
import com.tallatra.skycastle.data.billing.ProductInfo
import com.tallatra.skycastle.databinding.ItemRechargeBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@com.alibaba.android.arouter.facade.annotation.Route(path = com.tallatra.skycastle.route.ROUTE_APP_PAGE_RECHARGE)
@AndroidEntryPoint(Fragment::class)
class RechargeFragment : Hilt_RechargeFragment() {
    /**
     * The binding is only usable after onCreateView has returned the inflated layout, so the first
     * read happens in onViewCreated.
     */
    private val binding by RechargeBindingLazy(this)
    private val viewModel: RechargeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_recharge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is added to the fragment's own lifecycle, not viewLifecycleOwner, so it follows the
        // fragment rather than each view.
        lifecycle.addObserver(viewModel.getBillingLifecycleObserver())
        // The adapter keeps this same list instance, so the products observer edits it in place
        // instead of handing over a new list.
        val productInfoList = mutableListOf<ProductInfo>()
        val myAdapter = RechargeAdapter(productInfoList)
        binding.rvRecharge.adapter = myAdapter
        viewModel.getProducts().observe(viewLifecycleOwner) { productLiveData: List<ProductInfo>? ->
            if (productLiveData.isNullOrEmpty()) {
                return@observe
            }
            productInfoList.clear()
            productInfoList.addAll(productLiveData)
            binding.rvRecharge.adapter?.notifyDataSetChanged()
        }
        viewModel.balance.observe(viewLifecycleOwner) { balance ->
            binding.tvHistory.text = balance
        }
        // The adapter starts its own index at 0; this keeps it in line with whatever the view
        // model emits.
        viewModel.checkProductIndex.observe(viewLifecycleOwner) { checkIndex ->
            myAdapter.updateCheckIndex(checkIndex)
        }
        viewModel.billingState.observe(viewLifecycleOwner) { billingState ->
            when (billingState) {
                BillingDataSource.BillingState.PENDING -> {
                    ToastUtils.showShort("支付中。。。")
                }
                BillingDataSource.BillingState.CANCEL,
                BillingDataSource.BillingState.ERROR -> {
                    ToastUtils.showShort("支付失败")
                }
                BillingDataSource.BillingState.SUCCESS -> {
                    // A null index falls back to the list size, which fails the check. With 3
                    // products, index 3 shows nothing, while index 1 shows product 1's name and
                    // price.
                    if ((viewModel.checkProductIndex.value ?: productInfoList.size) < productInfoList.size) {
                        val checkProductInfo = productInfoList[viewModel.checkProductIndex.value!!]
                        ToastUtils.showShort("支付成功 ${checkProductInfo.name}, ${checkProductInfo.price}")
                    }
                }
                else -> {
                    // 其他状态不管
                }
            }
        }
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            ToastUtils.showShort(message)
        }
        binding.btnPay.setOnClickListener {
            // If nothing is selected, or the index is out of range, the click does nothing. For
            // example, index 0 against a list that has not loaded yet.
            val checkIndex = viewModel.checkProductIndex.value ?: return@setOnClickListener
            if (checkIndex >= productInfoList.size) {
                return@setOnClickListener
            }
            viewModel.pay(requireActivity(), productInfoList[checkIndex])
        }
    }

    private inner class ViewHolder(val binding: ItemRechargeBinding) :
        RecyclerView.ViewHolder(binding.root)
    private inner class RechargeAdapter(private val mItems: List<ProductInfo>) :
        RecyclerView.Adapter<ViewHolder>() {
        /**
         * Starting at 0 makes the first row look checked before the view model emits any
         * selection.
         */
        private var checkIndex = 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val productInfo = mItems[position]
            holder.binding.tvGameMoney.text = productInfo.name
            holder.binding.tvPayMoney.text = productInfo.price
            holder.binding.root.isChecked = position == checkIndex
            // The click only reports the position bound at that time. The highlight moves only
            // when checkProductIndex comes back through updateCheckIndex.
            holder.binding.root.setOnClickListener {
                viewModel.updateCheckProduct(position)
            }
        }

        override fun getItemCount(): Int {
            return mItems.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRechargeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        /**
         * Both the old and the new row are redrawn so that only one appears checked. If the index
         * is unchanged, the same row is simply refreshed twice.
         */
        fun updateCheckIndex(index: Int) {
            val oldCheckIndex = checkIndex
            checkIndex = index
            notifyItemChanged(oldCheckIndex)
            notifyItemChanged(checkIndex)
        }
    }
}
