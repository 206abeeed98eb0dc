package top.maxim.im.common.view;

import android.content.Context;


/**
 * The chat title bar's right-side icons (each a drawable id or a picture URL): their size style and the listener
 * told which icon was tapped.
 */
public class Header {

    public enum TitleHeaderRightListStyle {
        Normal, Big
    }

    public interface OnTitleHeaderRightClickListener {
        void onClick(Context context, String icon, int index);
    }
}
