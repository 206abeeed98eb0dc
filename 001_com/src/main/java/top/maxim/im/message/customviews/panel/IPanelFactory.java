/*
 * Returns the panel for a type code and optional message list; PanelContainer tolerates null.
 */
package top.maxim.im.message.customviews.panel;

import java.util.List;

import top.maxim.im.common.bean.CommonMessageBean;

public interface IPanelFactory {

  IPanel obtainPanel(int type, List<CommonMessageBean> list);

}
