package com.fenmemex.share;

import android.net.Uri;

import java.util.List;

/**
 * What ShareHelper shares: a link (url, or facebookWebpageUrl for Facebook) with its title,
 * description and thumbnail (thumbUrl; once downloaded, its file path pathImage and content uri
 * thumbUri), and per-channel overrides in customShare.
 */
public class ShareBean {

    String url;
    String title;
    private String description;
    private String thumbUrl;
    private String facebookWebpageUrl;
    private String pathImage;
    Uri thumbUri;
    private List<CustomShareBean> customShare;
    /** A ready-made poster image to share instead of the link card; empty for none. */
    private String posterUrl = "";

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFacebookWebpageUrl() {
        return facebookWebpageUrl;
    }

    public void setFacebookWebpageUrl(String facebookWebpageUrl) {
        this.facebookWebpageUrl = facebookWebpageUrl;
    }

    public String getPathImage() {
        return pathImage;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public List<CustomShareBean> getCustomShare() {
        return customShare;
    }

    public void setCustomShare(List<CustomShareBean> customShare) {
        this.customShare = customShare;
    }
}
