package top.maxim.im.message.contract;

import java.util.List;

import top.maxim.im.common.bean.CommonMessageBean;
import top.maxim.im.common.bean.TitleHeaderBean;

/**
 * The group chat screen (an order's chat with the rider, the store and customer service) and its presenter: on top
 * of the chat screen, its title, the members' icons, the quick replies, the invite-customer-service button, the
 * bottom chips, the order link and @-mentions.
 */
public interface ChatGroupContract {

    interface View extends ChatBaseContract.View {
        void setPresenter(Presenter presenter);

        void setHeadTitle(String title);

        void setHeadTitleLeft(String title);

        void setHeadList(List<TitleHeaderBean> list);

        void setReplyList(List<CommonMessageBean> replies);

        void showBottomChip(boolean showCustomerService, boolean showRider, boolean show);

        /** Shows or hides the invite button; its tap runs onInvite. */
        void showInviteCustomer(boolean show, Runnable onInvite);

        void showInviteCustomerV2(boolean show, Runnable onInvite);

        void showOrderDetail(String orderNo);

        /** Puts the "@name" mentions into the text box. */
        void insertInAt(List<String> contents);
    }

    interface Model extends ChatBaseContract.Model {
    }

    interface Presenter extends ChatBaseContract.Presenter {
        void onChatAtMember();

        void setGroupAck(boolean showAckRead);
    }
}
