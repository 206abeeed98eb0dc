package top.maxim.im.message.customviews;

/**
 * The chat input bar: text, voice, @-member and function-panel input. Here it holds the contract
 * through which the bar (or a panel that records voice like it) hands its input on.
 */
public class MessageInputBar {

    /** Told of the input the bar takes. */
    public interface OnInputPanelListener {

        /** A text to send; showAble18 is the label shown with it (may be null). */
        void onSendTextRequest(String sendText, String showAble18);

        /** The user asked to @ a group member. */
        void onChatAtMember();

        /** The bar switched to the panel of the given tag. */
        void onTagChanged(int tag);

        /** A function of the function panel was picked. */
        void onFunctionRequest(String functionType);

        /**
         * A voice-record step: 1 start, 2 send, 3 cancel, 5 back inside the record button, 6 moved
         * out of it; voiceTime is the seconds recorded so far.
         */
        void onSendVoiceRequest(int voiceAction, long voiceTime);
    }
}
