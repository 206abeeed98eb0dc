/*
 * Callbacks fired when an avatar animation starts and ends.
 */
package com.chaos.module_shop.common.view.discussionavatarview;

public interface DiscussionAvatarListener {

    public void onAnimationStart();

    public void onAnimationEnd();
}
