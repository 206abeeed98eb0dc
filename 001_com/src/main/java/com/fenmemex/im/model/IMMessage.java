package com.fenmemex.im.model;

import java.util.List;

/**
 * An IM message as the conversation list shows it: who sent it, its text and time, and the
 * members of the chat it belongs to.
 */
public class IMMessage {

    public String id;

    public UserInfo userInfoFrom;

    public Content content;

    /** What the message carries: text, or an image that the list shows as a placeholder. */
    public ContentType type;

    public List<UserInfo> memberInfoList;

    /** The other side of the conversation (the user the chat is with). */
    public UserInfo userInfoTo;

    /** The group of a group conversation (none: null). */
    public String groupId;

    /** The conversation's extra data (a business order's JSON). */
    public String ex;

    /** Whether the user may write in the conversation. */
    public boolean canReply = true;

    /** The icons (drawable ids or picture URLs) the chat's title bar shows on its right for this conversation (none: null). */
    public List<String> iconHeaderRightList;

    public enum ContentType {
        Text, Image
    }

    /**
     * The message body: its text and its time in milliseconds, as a string.
     */
    public static class Content {

        public String text;

        public String time;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfo getUserInfoFrom() {
        return userInfoFrom;
    }

    public void setUserInfoFrom(UserInfo userInfoFrom) {
        this.userInfoFrom = userInfoFrom;
    }

    public ContentType getType() {
        return type;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public List<UserInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(List<UserInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public List<String> getIconHeaderRightList() {
        return iconHeaderRightList;
    }

    public UserInfo getUserInfoTo() {
        return userInfoTo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getEx() {
        return ex;
    }

    public boolean isCanReply() {
        return canReply;
    }
}
