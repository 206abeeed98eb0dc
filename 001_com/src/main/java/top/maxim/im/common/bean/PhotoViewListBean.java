/*
 * Carries the photo viewer's pictures as one serializable list.
 */
package top.maxim.im.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the photo viewer opens with.
 */
public class PhotoViewListBean implements Serializable {

    private List<PhotoViewBean> photoViewBeans = new ArrayList<>();

    public List<PhotoViewBean> getPhotoViewBeans() {
        return photoViewBeans;
    }

    /**
     * Keeps the given list as it is, so a null replaces the empty default.
     */
    public void setPhotoViewBeans(List<PhotoViewBean> photoViewBeans) {
        this.photoViewBeans = photoViewBeans;
    }
}
