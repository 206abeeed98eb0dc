package top.maxim.im.message.customviews.panel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import top.maxim.im.common.bean.CommonMessageBean;

/**
 * The chat's panels: type 2 the function panel (album, video, location), type 4 the quick reply
 * panel with the given replies.
 */
public class PanelFactoryImp implements IPanelFactory {

    public static final int TYPE_FUNCTION = 2;
    public static final int TYPE_QUICK_REPLY = 4;

    private final Activity mActivity;

    public PanelFactoryImp(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public IPanel obtainPanel(int type, List<CommonMessageBean> list) {
        switch (type) {
            case TYPE_FUNCTION:
                return new PanelDriverView(mActivity);
            case TYPE_QUICK_REPLY:
                return new PanelQuickView(mActivity, list == null ? new ArrayList<>() : list);
            default:
                return null;
        }
    }
}
