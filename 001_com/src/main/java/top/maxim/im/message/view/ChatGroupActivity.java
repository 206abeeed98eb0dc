package top.maxim.im.message.view;

/**
 * The chat screen of a group chat.
 */
public class ChatGroupActivity extends ChatBaseActivity {
}
