package top.maxim.im.message.itemholder;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row of the chat's message list: its view, the message it shows, its time/receipt extras and its attach state.
 */
public interface IItemChatFactory {

    View obtainView(ViewGroup parent);

    void bindData(Object object);

    void showChatExtra(boolean isShowTime, boolean isShowMyAck);

    void onViewAttach();

    void onViewDetach();
}
