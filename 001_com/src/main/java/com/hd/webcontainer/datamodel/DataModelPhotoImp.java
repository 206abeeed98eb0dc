/*
 * Bridges the page's photo actions to native code. Uploads turn local paths into File objects and
 * send them in one batch through LoginLoader, then map the server's result list to URLs. Previews
 * build the list and start index for an XPopup viewer that loads through Glide. Downloads fetch
 * with OkHttp on an io thread, write into the cache directory and report on the main thread. Code
 * "-2" means the input was unusable and nothing was started. Code "-1" means the network step or
 * its result failed.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chaos.rpc.LoginLoader;
import com.chaos.rpc.bean.MultipleFileResultBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The photo actions of the page: uploadImage sends local files to the file server and answers
 * their URLs, previewImage shows the URLs in the image viewer over the top screen, downloadImage
 * saves a URL into the cache and answers the local path.
 */
public class DataModelPhotoImp implements IDataModelPhotoContract {

    private static final String FILE_PREFIX = "file://";

    @Override
    public void upLoadImages(List<String> images, OnUpLoadImagesCallBack callBack) {
        List<File> files = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                // Null or empty entries are skipped rather than failing the whole batch.
                if (image == null || image.isEmpty()) {
                    continue;
                }
                files.add(new File(image.startsWith(FILE_PREFIX) ? image.substring(FILE_PREFIX.length()) : image));
            }
        }
        // Reported synchronously, before any network call, e.g. for a null list or one holding
        // only "" and null.
        if (files.isEmpty()) {
            callBack.onFail("-2", "no image");
            return;
        }
        // No subscribeOn or observeOn is applied here, so the callbacks run on whichever thread
        // the returned stream delivers on.
        LoginLoader.Companion.getInstance().uploadPhotos(files).subscribe(response -> {
            List<String> urls = new ArrayList<>();
            // A null response, null data or null list all leave urls empty, which is reported as a
            // failure below. URLs keep the server's order.
            MultipleFileResultBean data = response == null ? null : response.getData();
            if (data != null && data.getUploadResultDTOList() != null) {
                for (MultipleFileResultBean.UploadResultDTOListBean bean : data.getUploadResultDTOList()) {
                    urls.add(bean.getUrl());
                }
            }
            // An empty result is a failure even if the request itself succeeded.
            if (urls.isEmpty()) {
                callBack.onFail("-1", "upload failed");
            } else {
                callBack.onSuccess(urls);
            }
        }, e -> callBack.onFail("-1", String.valueOf(e.getMessage())));
    }

    @Override
    public void previewImage(String imageUrl, List<String> urls) {
        // With no activity on top, the preview is dropped silently and no callback exists to
        // report it.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        List<Object> all = new ArrayList<>();
        if (urls != null) {
            all.addAll(urls);
        }
        // imageUrl is shown alone only when urls is null or empty.
        if (all.isEmpty() && imageUrl != null) {
            all.add(imageUrl);
        }
        if (all.isEmpty()) {
            return;
        }
        // indexOf gives -1 when imageUrl is absent, and the clamp opens the first image instead.
        // For urls [a, b, c], "b" opens at 1 and "d" at 0.
        int current = Math.max(0, all.indexOf(imageUrl));
        new XPopup.Builder(activity)
                .asImageViewer(null, current, all, null, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, Object uri, ImageView imageView) {
                        Glide.with(imageView).load(uri).into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object uri) {
                        try {
                            // submit().get() blocks the calling thread until Glide has the file.
                            // Any failure or interruption yields null.
                            return Glide.with(context).downloadOnly().load(uri).submit().get();
                        } catch (Exception e) {
                            return null;
                        }
                    }
                })
                .show();
    }

    @Override
    public void downLoadImage(String images, OnDownloadImageCallBack callBack) {
        Activity activity = ActivityUtils.getTopActivity();
        // These checks run before any work and fail with "-2".
        if (images == null || images.isEmpty() || activity == null) {
            callBack.onFail("-2", "no image");
            return;
        }
        // The cache directory is read here on the calling thread, so the background callable needs
        // no activity access.
        File dir = activity.getCacheDir();
        Observable.fromCallable(() -> {
                    Request request = new Request.Builder().url(images).build();
                    // try-with-resources closes the response, and with it the body, on success and
                    // on every throw.
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        // A non-2xx status or a missing body throws, reaching onFail as "-1" with
                        // text such as "HTTP 404".
                        if (!response.isSuccessful() || body == null) {
                            throw new IllegalStateException("HTTP " + response.code());
                        }
                        // The name comes from the current time in milliseconds, and the extension
                        // is .jpg whatever the server sent.
                        File file = new File(dir, "h5_" + System.currentTimeMillis() + ".jpg");
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // The absolute path reaches onSuccess on the main thread, through
                        // observeOn.
                        return file.getAbsolutePath();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> callBack.onFail("-1", String.valueOf(e.getMessage())));
    }
}
