package top.maxim.im.message.view;

import android.os.Bundle;

/**
 * The chat screen of a single chat.
 */
public class ChatSingleActivity extends ChatBaseActivity {

    /** The open single chat screen, null when none is open. */
    public static ChatSingleActivity mInstance;
    /** The conversation of the open single chat: userInfoFrom is the peer the messages go to. */
    public static com.fenmemex.im.model.IMMessage mIMMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String peer = getIntent().getStringExtra(EXTRA_PEER_OPERATOR_NO);
        if (mIMMessage == null || mIMMessage.getUserInfoFrom() == null
                || !java.util.Objects.equals(mIMMessage.getUserInfoFrom().getOperatorNo(), peer)) {
            com.fenmemex.im.model.UserInfo from = new com.fenmemex.im.model.UserInfo();
            from.setOperatorNo(peer);
            mIMMessage = new com.fenmemex.im.model.IMMessage();
            mIMMessage.setUserInfoFrom(from);
        }
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
            mIMMessage = null;
        }
        super.onDestroy();
    }
}
