/*
 * Turns chat input into outgoing messages along two paths. Each V2 method packs its fields into a
 * JSON content string and passes it with a category to create. create asks WNIMMessageLoader for a
 * server id and, back on the main thread, fills a MessageRequest and gives it to the caller's
 * OnMessageCreated; nothing is sent here. The other methods assemble a JSON object with sender,
 * receiver, session type, send time and content type. Gson then maps that object onto the SDK's
 * Message at once.
 */
package top.maxim.im.sdk.utils;

import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.WNIMMessageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quanera.im.tcp.MessageRequest;

import io.openim.android.sdk.models.Message;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import top.maxim.im.common.bean.BMXMessage;
import top.maxim.im.common.bean.MessageBean;
import top.maxim.im.message.view.ChatBaseActivity;

/**
 * Builds the chat's outgoing messages. The V2 methods (the app's own IM) take a new message id from the server and
 * hand the caller a MessageRequest of the open chat, with its JSON content: text {"text"}, image {"url", "ex"},
 * location {"latitude", "longitude", "ex": {"address", "shortAddress"}}, video {"url", "ex"}; the caller shows and
 * sends it. chatType 1 is a single chat (to: the peer's operator number), 2 a group chat (to: the chat id). The
 * other methods build the OpenIM SDK's message (its JSON) for the OpenIM chat.
 */
public class MessageSendUtils {

    /**
     * onCreated gets the filled request on the main thread. onFailed does nothing unless
     * overridden, so a caller that skips it learns nothing when the id request errors.
     */
    public interface OnMessageCreated {
        void onCreated(MessageRequest message);

        /** Called when no message id could be obtained from the server. */
        default void onFailed(Throwable error) {
        }
    }

    public void sendTextMessageV2(int chatType, String from, String to, String text, String lable, OnMessageCreated callback) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        // With a null lable no "lable" entry is added at all.
        if (lable != null) content.addProperty("lable", lable);
        create(chatType, from, to, content.toString(), MessageRequest.Category.TEXT.getValue(), callback);
    }

    /** The picture's local file goes in "url" until the caller has uploaded it. */
    public void sendImageMessageV2(int chatType, String from, String to, String imgPath, int width, int height, OnMessageCreated callback) {
        JsonObject content = new JsonObject();
        content.addProperty("url", imgPath);
        JsonObject ex = new JsonObject();
        ex.addProperty("width", width);
        ex.addProperty("height", height);
        // "ex" goes in as a string holding JSON, so it arrives escaped: width 640 and height 480
        // give "ex":"{\"width\":640,\"height\":480}". The video builder does the same, with
        // duration added.
        content.addProperty("ex", ex.toString());
        create(chatType, from, to, content.toString(), MessageRequest.Category.IMAGE.getValue(), callback);
    }

    public void sendLocationMessageV2(int chatType, String from, String to, String latitude, String longitude, String address,
                                      String shortAddress, OnMessageCreated callback) {
        JsonObject content = new JsonObject();
        content.addProperty("latitude", latitude);
        content.addProperty("longitude", longitude);
        JsonObject ex = new JsonObject();
        ex.addProperty("address", address);
        ex.addProperty("shortAddress", shortAddress);
        // Here ex goes in as a nested JSON object, not as a string of JSON as in the image and
        // video builders.
        content.add("ex", ex);
        create(chatType, from, to, content.toString(), MessageRequest.Category.LOCATION.getValue(), callback);
    }

    public void sendVideoMessageV2(int chatType, String from, String to, String videoPath, int duration, int width, int height,
                                   OnMessageCreated callback) {
        JsonObject content = new JsonObject();
        content.addProperty("url", videoPath);
        JsonObject ex = new JsonObject();
        ex.addProperty("duration", duration);
        ex.addProperty("width", width);
        ex.addProperty("height", height);
        content.addProperty("ex", ex.toString());
        create(chatType, from, to, content.toString(), MessageRequest.Category.VIDEO.getValue(), callback);
    }

    private void create(int chatType, String from, String to, String content, int category, OnMessageCreated callback) {
        // Single chats take the chat id of the open chat screen, or 0 when none is open. For group
        // chats to is read as the id instead: to "123" gives 123. Text that isn't a number keeps
        // the screen's id (or 0) and raises no error.
        long chatId = ChatBaseActivity.mInstacn != null ? ChatBaseActivity.mInstacn.mChatId : 0L;
        if (chatType == 2) {
            try {
                chatId = Long.parseLong(to);
            } catch (NumberFormatException ignored) {
            }
        }
        // A final copy is needed because chatId is reassigned above, and the anonymous Observer
        // can only capture effectively final locals.
        final long id = chatId;
        WNIMMessageLoader.Companion.getInstance().genId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Long> response) {
                        // A reply without data stops here, and neither onCreated nor onFailed is
                        // called.
                        if (response.getData() == null) return;
                        MessageRequest request = new MessageRequest();
                        request.setMessageId(response.getData());
                        // A null sender or peer is written as an empty string.
                        request.setFromOperatorNo(from == null ? "" : from);
                        request.setChatId(id);
                        request.setContent(content);
                        request.setCategory(category);
                        request.setTimestamp(System.currentTimeMillis());
                        // Group messages are addressed by chat id alone; single chats also carry
                        // the peer's operator number taken from to.
                        if (chatType == 2) {
                            request.setChatType(MessageRequest.ChatType.GROUP.getValue());
                        } else {
                            request.setChatType(MessageRequest.ChatType.SINGLE.getValue());
                            request.setToOperatorNo(to == null ? "" : to);
                        }
                        callback.onCreated(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Message sendAudioMessage(int chatType, String from, String to, String path, int duration) {
        JsonObject sound = new JsonObject();
        sound.addProperty("soundPath", path);
        sound.addProperty("duration", duration);
        // Each of these builders pairs a fixed contentType code with the name of the element
        // object it fills, and message writes both side by side.
        return message(chatType, from, to, 103, "soundElem", sound);
    }

    public Message sendFileMessage(int chatType, String from, String to, String path, String name) {
        JsonObject file = new JsonObject();
        file.addProperty("filePath", path);
        file.addProperty("fileName", name);
        return message(chatType, from, to, 105, "fileElem", file);
    }

    public Message sendLocationMessage(int chatType, String from, String to, double latitude, double longitude, String description, String ex) {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        location.addProperty("description", description);
        // The free-form ex becomes a top-level string of the message, outside locationElem.
        return message(chatType, from, to, 109, "locationElem", location, ex);
    }

    public Message sendCustomMessage(int chatType, String from, String to, String desc, String material, String lable) {
        JsonObject custom = new JsonObject();
        custom.addProperty("description", desc);
        custom.addProperty("data", material);
        custom.addProperty("extension", lable);
        return message(chatType, from, to, 110, "customElem", custom);
    }

    /** The message forwarded into chat chatId: its content as it was, from this user. */
    public Message forwardMessage(MessageBean bean, BMXMessage.MessageType chatType, long from, long chatId) {
        JsonObject json = new JsonObject();
        json.addProperty("sendID", String.valueOf(from));
        json.addProperty("recvID", String.valueOf(chatId));
        // Single maps to session type 1 and every other type to 2. Whatever the original's kind,
        // the copy goes out as contentType 101 with its content text unchanged, and both ids
        // become strings.
        json.addProperty("sessionType", chatType == BMXMessage.MessageType.Single ? 1 : 2);
        json.addProperty("sendTime", System.currentTimeMillis());
        json.addProperty("contentType", 101);
        json.addProperty("content", bean.getContent());
        return new Gson().fromJson(json, Message.class);
    }

    private Message message(int chatType, String from, String to, int contentType, String elemName, JsonObject elem) {
        return message(chatType, from, to, contentType, elemName, elem, null);
    }

    private Message message(int chatType, String from, String to, int contentType, String elemName, JsonObject elem, String ex) {
        JsonObject json = new JsonObject();
        json.addProperty("sendID", from);
        json.addProperty("recvID", to);
        // chatType goes in as is, so callers of these builders pass the session value itself.
        // create, by contrast, treats only 2 as group and anything else as single.
        json.addProperty("sessionType", chatType);
        json.addProperty("sendTime", System.currentTimeMillis());
        json.addProperty("contentType", contentType);
        json.add(elemName, elem);
        if (ex != null) json.addProperty("ex", ex);
        return new Gson().fromJson(json, Message.class);
    }
}
