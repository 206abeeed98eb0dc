package top.maxim.im.message.view;

import android.os.Bundle;

/**
 * The chat screen of a single chat.
 */
public class ChatSingleActivity extends ChatBaseActivity {

    /** The open single chat screen, null when none is open. */
    public static ChatSingleActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
