/*
 * Shows a failed order check as a confirm dialog. A CustException shows its msg; depending on its
 * code, confirming also clears CartAdapter2's shared checkStatusArray and itemMap and posts a
 * CartAddUpdateEvent on the default EventBus, only posts the event, or does nothing. Any other
 * throwable is shown only when it has a message, and confirming it posts the same event. Every
 * dialog needs adapter.context to be a BaseActivity.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.event.CartAddUpdateEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import org.greenrobot.eventbus.EventBus

class SubmitErrorHandler(
    private val adapter: CartAdapter2
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()

        // Codes are compared in order, so the first matching branch wins and any code that matches
        // none falls to the plain dialog.
        if (it is CustException) {
            try {
                if (it.code == "") {

                    getCommonConfirmDialog(
                        adapter.context as BaseActivity,
                        adapter.context as BaseActivity,
                        "",
                        it.msg,
                        "",
                        adapter.context.getString(R.string.confirm),
                        {
                            // These collections are reached through the CartAdapter2 class, not
                            // this adapter instance, so the clearing is shared by all users of
                            // them.
                            CartAdapter2.checkStatusArray.clear()
                            CartAdapter2.itemMap.clear()
                            EventBus.getDefault().post(
                                CartAddUpdateEvent()
                            )
                        },
                        {

                        },
                        true
                    ).show()
                } else if (it.code == "") {

                    getCommonConfirmDialog(
                        adapter.context as BaseActivity,
                        adapter.context as BaseActivity,
                        "",
                        it.msg,
                        "",
                        adapter.context.getString(R.string.confirm),
                        {
                            CartAdapter2.checkStatusArray.clear()
                            CartAdapter2.itemMap.clear()
                            EventBus.getDefault().post(
                                CartAddUpdateEvent()
                            )

                        },
                        {

                        },
                        true
                    ).show()
                } else if (it.code == "") {
                    getCommonConfirmDialog(
                        adapter.context as BaseActivity,
                        adapter.context as BaseActivity,
                        "",
                        it.msg,
                        "",
                        adapter.context.getString(R.string.confirm),
                        {

                            // This branch posts the event but leaves checkStatusArray and itemMap
                            // as they are.
                            EventBus.getDefault().post(
                                CartAddUpdateEvent()
                            )
                        },
                        {

                        },
                        true
                    ).show()
                } else {

                    // Both actions are empty, so confirming clears no state and posts no event.
                    getCommonConfirmDialog(
                        adapter.context as BaseActivity,
                        adapter.context as BaseActivity,
                        "",
                        it.msg,
                        "",
                        adapter.context.getString(R.string.confirm),
                        {

                        },
                        {

                        },
                        true
                    ).show()
                }
            } catch (ex: Exception) {
                // If building or showing a dialog throws, the same msg is shown again with no
                // actions.
                getCommonConfirmDialog(
                    adapter.context as BaseActivity,
                    adapter.context as BaseActivity,
                    "",
                    it.msg,
                    "",
                    adapter.context.getString(R.string.confirm),
                    {

                    },
                    {

                    },
                    true
                ).show()
            }
        } else {
            // A throwable with a null message shows no dialog at all, only the printed stack
            // trace.
            it.message?.let { message ->
                getCommonConfirmDialog(
                    adapter.context as BaseActivity,
                    adapter.context as BaseActivity,
                    "",
                    message,
                    "",
                    adapter.context.getString(R.string.confirm),
                    {
                        // Unlike the CustException paths, nothing shared is cleared here.
                        EventBus.getDefault().post(CartAddUpdateEvent())
                    },
                    {

                    },
                    true
                ).show()
            }

        }
    }
}
