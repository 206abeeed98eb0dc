/*
 * Copies the remark confirmed in the description popup into the fragment's mRemark and shows it in
 * the remarks field. When mBinding is null, only mRemark is updated.
 */
package com.chaos.module_coolcash.transfer.ui

class TransferDescListener constructor(private val fragment: MoneyInputFragment) :
    TransferDescPopView.OnClickListener {

    override fun confirm(remark: String?) {
        fragment.mRemark = remark
        fragment.mBinding?.etRemarks?.setText(remark)
    }

}
