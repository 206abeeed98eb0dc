package top.maxim.im.common.bean;

import java.io.Serializable;

/**
 * One picture of the photo viewer: its file and the file of its thumbnail.
 */
public class PhotoViewBean implements Serializable {

    private String localPath;
    private String thumbLocalPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public void setThumbLocalPath(String thumbLocalPath) {
        this.thumbLocalPath = thumbLocalPath;
    }
}
