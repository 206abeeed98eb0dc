package top.maxim.im.message.customviews.panel;

import android.view.View;

/**
 * One panel under the chat's input bar.
 */
public interface IPanel {

    /** The panel's view; item clicks go to listener. */
    View obtainView(OnPanelItemListener listener);
}
