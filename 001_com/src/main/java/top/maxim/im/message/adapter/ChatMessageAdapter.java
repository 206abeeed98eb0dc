package top.maxim.im.message.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's message list: the translations of its text messages, by message id, kept while the app runs so a
 * row shows its translation again when it is bound anew.
 */
public class ChatMessageAdapter {

    public static final Map<String, String> mTransMap = new HashMap<>();
}
