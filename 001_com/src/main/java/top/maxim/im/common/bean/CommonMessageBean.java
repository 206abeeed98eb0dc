package top.maxim.im.common.bean;

/**
 * A quick reply of the chat's quick reply panel: the text it sends.
 */
public class CommonMessageBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
