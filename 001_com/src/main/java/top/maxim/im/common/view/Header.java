package top.maxim.im.common.view;

import android.content.Context;

import top.maxim.im.common.bean.TitleHeaderBean;

/**
 * The chat title bar's right-side icons: their size style and the listener told which icon was tapped.
 */
public class Header {

    public enum TitleHeaderRightListStyle {
        Normal, Big
    }

    public interface OnTitleHeaderRightClickListener {
        void onClick(Context context, TitleHeaderBean bean, int index);
    }
}
