package top.maxim.im.message.customviews.panel;

/**
 * Click on a panel item: the panel type and the item (the function name of the function panel,
 * the CommonMessageBean of the quick reply panel).
 */
public interface OnPanelItemListener {

    void onPanelItemClick(int type, Object item);
}
