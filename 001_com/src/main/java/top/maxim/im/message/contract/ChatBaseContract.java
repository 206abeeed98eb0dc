/*
 * Only interfaces: View is what the presenter drives on screen, Presenter is what the screen
 * calls, and Model declares no methods. Most message actions have overloads for WNIMMessage,
 * Message and BMXMessage, so a caller uses the one matching the message object it holds. On the
 * View side only one sendChatMessage overload takes a Message; the rest take WNIMMessage. The
 * screen's own callbacks each have their own presenter method: saving and restoring state,
 * pausing, activity results, sensor registration and destruction.
 */
package top.maxim.im.message.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanera.im.db.WNIMMessage;

import java.util.List;
import java.util.Map;

import io.openim.android.sdk.models.Message;
import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.view.Header;

/**
 * The chat screen and its presenter: the screen shows the messages the presenter hands it; the presenter takes the
 * screen's input (text, voice, the function panel's album/camera/location, taps on messages) and sends it.
 */
public interface ChatBaseContract {

    interface View {
        Context getContext();

        void showChatMessagesV3(List<WNIMMessage> messages);

        void showPullChatMessagesV3(List<WNIMMessage> messages, int pageIndex);

        void receiveChatMessageV3(WNIMMessage message);

        void sendChatMessage(WNIMMessage message);

        void sendChatMessage(Message message);

        void updateChatMessage(WNIMMessage message);

        /**
         * Matches the title bar types in Header. Each icon string is a drawable id or a picture
         * URL, and the listener receives the tapped icon with its index.
         */
        void setHeadRightList(List<String> icons, Header.TitleHeaderRightListStyle style,
                              Header.OnTitleHeaderRightClickListener listener);

        void showRecordView();

        void hideRecordView();

        /**
         * decibel is an int, while VoiceRecordHelper reports a float, so the caller must convert a
         * reading before passing it here.
         */
        void showRecordMicView(int decibel);

        void cancelVoicePlay();
    }

    interface Model {
    }

    interface Presenter {
        /**
         * Model declares no methods, so any Model implementation can be passed here.
         */
        void setChatBaseView(View view, Model model);

        void setChatInfo(BMXMessage.MessageType chatType, long myUserId, long chatId);

        void initChatData(WNIMMessage startMessage);

        void initChatData(long start);

        void initChatData(Message start);

        void getPullDownChatMessages(WNIMMessage startMessage, int pageIndex);

        void getPullDownChatMessages(long start, int perPager);

        void getPullDownChatMessages(Message start, int perPager);

        Map<String, String> getChatAtMembers();

        void onSaveInstanceState(Bundle outState);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onPause();

        void readAllMessage();

        void clearAtFeed();

        /**
         * Takes the function name as a string, the same kind of value
         * OnInputPanelListener.onFunctionRequest passes on from the function panel.
         */
        void onFunctionRequest(String func);

        void onSendCustomRequest(String desc, String material, String lable);

        /**
         * This form carries no label. The two-argument form takes the same text-and-label pair as
         * OnInputPanelListener.onSendTextRequest.
         */
        void onSendTextRequest(String content);

        void onSendTextRequest(String content, String lable);

        /**
         * Has the same int and long parameters as OnInputPanelListener.onSendVoiceRequest, so that
         * listener's arguments can be passed straight through.
         */
        void onSendVoiceRequest(int action, long recordvoiceTime);

        void stopAudio();

        void onItemFunc(BMXMessage bean);

        void onItemFunc(Message bean);

        void onItemFunc(WNIMMessage bean);

        void onMessageLongClick(BMXMessage bean);

        void onMessageLongClick(Message bean);

        void onMessageLongClick(WNIMMessage bean);

        void onMessageReadAck(BMXMessage bean);

        void onMessageReadAck(Message bean);

        /**
         * Unlike most message actions here, this one has only a BMXMessage form.
         */
        void onGroupAck(BMXMessage bean);

        void onReSendMessage(BMXMessage bean);

        void onReSendMessage(Message bean);

        void onReSendMessage(WNIMMessage bean);

        /**
         * Has the same parameters as Activity.onActivityResult, so the screen can forward its
         * result unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Has no arguments, so the presenter must already hold whatever it registers. It pairs
         * with unRegisterSensor.
         */
        void registerSensor();

        void unRegisterSensor();

        void onDestroyPresenter();
    }
}
