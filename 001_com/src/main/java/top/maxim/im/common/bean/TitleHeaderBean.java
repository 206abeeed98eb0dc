package top.maxim.im.common.bean;

import java.io.Serializable;

/**
 * An icon of the chat title bar's right side: its picture (a drawable or a URL) and its text.
 */
public class TitleHeaderBean implements Serializable {

    private int resId;
    private String url;
    private String text;

    public TitleHeaderBean(int resId, String url, String text) {
        this.resId = resId;
        this.url = url;
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
