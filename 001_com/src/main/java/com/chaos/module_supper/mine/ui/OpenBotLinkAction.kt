/*
 * Action that, when invoked, passes the fragment's botLinkUrl to gotoTg.
 */
package com.chaos.module_supper.mine.ui

internal class OpenBotLinkAction(
    private val fragment: MineInfoFragmentSV2,
) : () -> Unit {
    override fun invoke() {
        fragment.gotoTg(fragment.botLinkUrl)
    }
}
