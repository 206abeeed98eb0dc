/*
 * Handles the result of opening an IM conversation with the rider, and every outcome first clears
 * the fragment's status. On failure or error it falls back to a phone popup that slides from the
 * bottom and cannot be dragged. The popup is built from the rider's phone and id. It gets a choice
 * object that holds the context, the phone bean, the IM group id, this callback and the fragment.
 * A successful result only clears the status.
 */
package com.chaos.superapp.order.fragment

import android.content.Context
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.superapp.zcommon.view.CallPhonePopupView
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class ContactRiderCallback(
    private val fragment: OrderDetailFragment,
    private val phoneBean: OrderPhoneBean,
    private val imGroupId: String
) : IMCallback<ResponseBean<ConversationInfo>> {
    override fun onFail(messasge: String) {
        // The status is cleared before the context check, so it resets even when the fragment has
        // no context.
        fragment.clearStatus()
        // The context is null when the fragment is detached, and in that case no popup is built.
        fragment.context?.let {
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom).enableDrag(false)
                .asCustom(
                    CallPhonePopupView(
                        it,
                        phoneBean.phone,
                        phoneBean.id,
                        ContactRiderFailChoice(
                            it,
                            phoneBean,
                            imGroupId,
                            this@ContactRiderCallback,
                            this@ContactRiderCallback.fragment
                        )
                    )
                ).show()
        }
    }

    /**
     * Same fallback as onFail, but the popup gets the onError call action rather than the onFail
     * one.
     */
    override fun onError(messasge: String) {
        fragment.clearStatus()
        fragment.context?.let {
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom).enableDrag(false)
                .asCustom(
                    CallPhonePopupView(
                        it,
                        phoneBean.phone,
                        phoneBean.id,
                        ContactRiderErrorChoice(
                            it,
                            phoneBean,
                            imGroupId,
                            this@ContactRiderCallback,
                            this@ContactRiderCallback.fragment
                        )
                    )
                ).show()
        }
    }

    /**
     * The response bean is not read here.
     */
    override fun onSucc(bean: ResponseBean<ConversationInfo>?) {
        fragment.clearStatus()
    }
}
