package com.hd.webcontainer.datamodel;

import java.util.List;

/**
 * 描述：图片相关api
 */

public interface IDataModelPhotoContract {

    /**
     * 上传图片
     *
     * @param images   选中需要上传的照片
     * @param callBack 上传结果回调
     */
    void upLoadImages(List<String> images, OnUpLoadImagesCallBack callBack);

    /**
     * 上传图片回调
     */
    interface OnUpLoadImagesCallBack {
        /**
         * 上传成功回调
         *
         * @param images 图片url地址
         */
        void onSuccess(List<String> images);

        /**
         * 上传失败回调
         *
         * @param errorCode 错误码
         * @param desc      错误描述
         */
        void onFail(String errorCode, String desc);
    }

    /**
     * 预览单张图片图片
     *
     * @param imageUrl 预览的url
     * @param urls     预览的图片连接
     */
    void previewImage(String imageUrl, List<String> urls);


    /**
     * 下载图片
     *
     * @param images   图片url
     * @param callBack 下载结果回调
     */
    void downLoadImage(String images, OnDownloadImageCallBack callBack);

    /**
     * 下载图片回调
     */
    interface OnDownloadImageCallBack {
        /**
         * 下载成功回调
         *
         * @param savePath 图片下载到本地的路径
         */
        void onSuccess(String savePath);

        /**
         * 下载失败回调
         *
         * @param errorCode 错误码
         * @param desc      错误描述
         */
        void onFail(String errorCode, String desc);
    }
}
