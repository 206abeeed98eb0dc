/*
 * Serves the web page's image actions (preview, choose, upload, download, and reading a cached
 * picture as Base64) and answers each one through a single LiveData of JsBean replies. For
 * chooseImage it listens on a shared activity-result LiveData. An album pick is sent to a square
 * crop and then uploaded, while a camera shot goes through PictureSelector with its own crop and
 * comes back under PictureConfig.CHOOSE_REQUEST. Each chooseImage path that finishes goes through
 * uploadPic or answerFailure, which post the reply, detach the result observer and clear the
 * static instance. The upload subscription and a busy flag are kept in fields so a repeat upload
 * can be refused and remover can cancel the running one.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chaos.lib_common.utils.ValidateUtils;

import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.lib_common.utils.GlideEngine;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.LoginLoader;
import com.chaos.rpc.bean.MultipleFileResultBean;
import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.JsBeanFactory;
import com.hd.webcontainer.model.PhotoContract;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import synofen.gsonutil.GsonUtils;

public class DataModelPhoto implements IDataModelPhoto {
    /**
     * Static handle to the latest constructed object. The constructor sets it, and it is set back
     * to null when a flow finishes or fails, or when a result arrives with a request code this
     * class does not handle.
     */
    public static DataModelPhoto mInstance;
    /**
     * Reply channel returned by handlePhoto. The same instance is reused for every action this
     * object handles, so the caller sees each reply as a new value.
     */
    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<>();
    /**
     * Shared activity-result stream passed in by handlePhoto. The observer below is attached to it
     * only for chooseImage.
     */
    private MutableLiveData<ActResultBean> mActResultBeanMutableLiveData;
    /**
     * Activity saved by chooseImage so that startUCrop can launch the crop screen later, from the
     * result callback.
     */
    private Activity mActivity;
    /**
     * The value the result stream held when the observer was attached. observeForever hands a new
     * observer the current value at once, so that old result is compared by reference and skipped
     * instead of being taken as the answer to this request.
     */
    private ActResultBean staleResult;
    IDataModelPhotoContract iDataModelPhotoContract;

    /**
     * The request being answered. After a reply is built it is stored here as well, and the next
     * reply is built from it.
     */
    JsBean jsBean;

    public DataModelPhoto() {
        mInstance = this;
    }

    /**
     * Optional UI hooks for showing progress and errors during upload; when it is null, uploadPic
     * shows nothing.
     */
    ModelErrorInfo errorInfo;

    public DataModelPhoto setErrorInfo(ModelErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    /**
     * Routes each new activity result by request code. Album-pick and crop results go to
     * handlerResultActivity, and PictureSelector camera results are turned into files and
     * uploaded. Any other code only clears mInstance, and the observer stays attached.
     */
    private Observer onActReslutObserver = new Observer<ActResultBean>() {
        @Override
        public void onChanged(ActResultBean actResultBean) {
            if (actResultBean == staleResult) {
                return;
            }

            if (actResultBean.getRequestCode() == REQUESTCODE_SELECT_SYSTEM_PHOTO
                    || actResultBean.getRequestCode() == REQUESTCODE_SELECT_CROP_PHOTO) {
                // the album pick and its crop come back here: crop, then upload
                handlerResultActivity(actResultBean.getRequestCode(), actResultBean.getResultCode(), actResultBean.getData());
            } else if (actResultBean.getRequestCode() != PictureConfig.CHOOSE_REQUEST) {
                mInstance = null;

            } else {
                if (actResultBean.getResultCode() == Activity.RESULT_OK) {
                    //图片选择结果回调
                    List<File> fileList = new ArrayList<>();
                    // Picks one file per selected item: the compressed copy if there is one, else
                    // the cropped copy, else the original. If the chosen file is 100 bytes or
                    // smaller, the original is used instead. File.length is 0 for a file that does
                    // not exist, so a missing compressed file falls back to the real path.
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(actResultBean.getData());
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path = "";
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            if (media.getCutPath() != null) {
                                path = media.getCutPath();
                            } else {
                                path = media.getRealPath();
                            }
                        }
                        if (new File(path).length() > 100) {
                            fileList.add(new File(path));
                        } else {
                            fileList.add(new File(media.getRealPath()));
                        }
                    }
                    uploadPic(fileList);
                } else {
                    // A cancelled or failed camera pick answers failure and detaches this
                    // observer, the same steps answerFailure takes.
                    jsBean = (new JsBeanFactory<>()).setData(null).setJsBean(jsBean).setSuccess(false).build();
                    mutableLiveData.postValue(jsBean);
                    //remove listener
                    mActResultBeanMutableLiveData.removeObserver(this);//remove
                    mInstance = null;
                }
            }

        }
    };

    private int mMaxSize = 0;

    @Override
    public MutableLiveData<JsBean> handlePhoto(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity activity, JsBean jsBean) {
        {
            this.jsBean = jsBean;
            iDataModelPhotoContract = new DataModelPhotoImp();
            this.mActResultBeanMutableLiveData = mActResultBeanMutableLiveData;
            // observeForever must be called on the main thread
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Other actions answer directly and need no activity result, so no observer is
                    // attached for them.
                    if (!"chooseImage".equals(jsBean.getAction())) {
                        return;
                    }
                    // Records the current value before attaching, so the observer can tell it
                    // apart from the result of this request.
                    staleResult = DataModelPhoto.this.mActResultBeanMutableLiveData.getValue();
                    DataModelPhoto.this.mActResultBeanMutableLiveData.observeForever(onActReslutObserver);
                }
            });
        }
        // The switch runs on the calling thread right away, while the observer registration above
        // may still be queued on the main thread. An action name not listed here posts nothing and
        // only returns the channel.
        switch (jsBean.getAction()) {
            case "previewImage":
                // Opens the preview through DataModelPhotoImp and answers success at once, without
                // waiting for the preview to close.
                PhotoContract.PhotoPreviewBean photoPreviewBean = GsonUtils.jsonToBean(jsBean.getParam(), PhotoContract.PhotoPreviewBean.class);//图片预览
                iDataModelPhotoContract.previewImage(photoPreviewBean.getCurrent(), photoPreviewBean.getUrls());
                JsBean previewImageBack = (new JsBeanFactory<>()).setSuccess(true).setJsBean(jsBean).build();
                mutableLiveData.postValue(previewImageBack);
                break;
            case "chooseImage":
                PhotoContract.PhotoChooseImageBean photoChooseImageBean = GsonUtils.jsonToBean(jsBean.getParam(), PhotoContract.PhotoChooseImageBean.class);
                // An invalid request is answered as failed at once through answerFailure.
                boolean isValidate = ValidateUtils.isValidate(photoChooseImageBean);
                if (isValidate) {
                    // A sourceType containing "album" selects the system gallery; anything else,
                    // such as a list holding only "camera", opens the camera.
                    boolean useAlbum = photoChooseImageBean.getSourceType().contains("album");
                    boolean canCompressed = false;
                    if (photoChooseImageBean.getSizeType() != null) {
                        canCompressed = photoChooseImageBean.getSizeType().contains("original");
                    }
                    mMaxSize = photoChooseImageBean.getCount();
                    mActivity = activity;
                    if (useAlbum)//相册选择
                    {
                        // ACTION_PICK on the external image store. The result arrives with
                        // REQUESTCODE_SELECT_SYSTEM_PHOTO and is routed to handlerResultActivity,
                        // which starts the crop.
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUESTCODE_SELECT_SYSTEM_PHOTO);
                    } else//拍照
                    {
                        // Camera path: PictureSelector takes the photo and calls the crop engine
                        // below. Its final result comes back with PictureConfig.CHOOSE_REQUEST and
                        // is read by the observer.
                        PictureSelector.create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine((fragment, currentLocalMedia, destinationUri, dataSource, requestCode) -> {
                                    UCrop uCrop = UCrop.of(currentLocalMedia, destinationUri, dataSource);
                                    uCrop.withAspectRatio(1, 1);
                                    uCrop.setImageEngine(new UCropImageEngine() {
                                        @Override
                                        public void loadImage(Context context, String url, ImageView imageView) {
                                            if (context != null && imageView != null && !TextUtils.isEmpty(url)) {
                                                GlideEngine.createGlideEngine().loadImage(context, url, imageView);
                                            }
                                        }

                                        @Override
                                        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {

                                        }
                                    });
                                    // The crop is started only when a fragment is supplied. The
                                    // fragment's own activity is preferred, with the activity
                                    // passed to handlePhoto as the fallback.
                                    if (fragment != null) {
                                        if (fragment.getActivity() != null) {
                                            uCrop.start(fragment.getActivity(), fragment, requestCode);
                                        } else {
                                            uCrop.start(activity, fragment, requestCode);
                                        }
                                    }

                                })
                                .forResultActivity(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    answerFailure();
                }

                break;
            case "uploadImage":
                PhotoContract.PhotoUploadBean photoUploadBean = GsonUtils.jsonToBean(jsBean.getParam(), PhotoContract.PhotoUploadBean.class);
                // uploadImage sends one localId, so the list holds exactly that entry and the
                // reply carries the first returned serverId.
                List<String> onlyOne = new ArrayList<>();
                onlyOne.add(photoUploadBean.getLocalId());
                if (iDataModelPhotoContract != null) {
                    iDataModelPhotoContract.upLoadImages(onlyOne, new IDataModelPhotoContract.OnUpLoadImagesCallBack() {
                        @Override
                        public void onSuccess(List<String> serverIds) {
                            Map backData = new HashMap();
                            backData.put("serverId", serverIds.get(0));
                            JsBean uploadImageBack = (new JsBeanFactory<>()).setData(backData).setSuccess(true).setJsBean(jsBean).build();
                            mutableLiveData.postValue(uploadImageBack);
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            //回调失败结果
                            JsBean uploadImageBack = (new JsBeanFactory<>()).setData(null).setSuccess(false).setJsBean(jsBean).build();
                            mutableLiveData.postValue(uploadImageBack);
                        }
                    });
                }

                break;
            case "downloadImage":
                PhotoContract.PhotoDownloadBean photoDowmloadBean = GsonUtils.jsonToBean(jsBean.getParam(), PhotoContract.PhotoDownloadBean.class);//下载
                // The download result goes back to the page as localId. Any later getLocalImgData
                // call on it is read only if the file lies in the cache folder.
                iDataModelPhotoContract.downLoadImage(photoDowmloadBean.getServerId(), new IDataModelPhotoContract.OnDownloadImageCallBack() {
                    @Override
                    public void onSuccess(String localId) {
                        //回调jsb
                        Map backData = new HashMap();
                        backData.put("localId", localId);
                        JsBean downloadImageBack = (new JsBeanFactory<>()).setData(backData).setSuccess(true).setJsBean(jsBean).build();
                        mutableLiveData.postValue(downloadImageBack);
                    }

                    @Override
                    public void onFail(String error1, String error2) {
                        //回调jsb
                        JsBean downloadImageBack = (new JsBeanFactory<>()).setData(null).setSuccess(false).setJsBean(jsBean).build();
                        mutableLiveData.postValue(downloadImageBack);
                    }
                });

                break;
            case "getLocalImgData":
                // Takes the localId string out of the parameter JSON.
                String data = GsonUtils.getStringFromJSON(jsBean.getParam(), "localId");
                Map backData = new HashMap();
                // Only files inside the cache folder are read. For any other path, or for a read
                // that fails, localData is null and the reply reports failure. For example, a
                // readable file under the cache folder gives its Base64 text and success true.
                String localData = inCacheDir(activity, data) ? imageToBase64(data) : null;
                backData.put("localData", localData);
                JsBean getLocalImgDataBack = (new JsBeanFactory<>()).setData(backData).setJsBean(jsBean).setSuccess(localData != null).build();
                mutableLiveData.postValue(getLocalImgDataBack);
                //file://path to base64str
                break;
        }
        // Always the same LiveData, so the caller can keep observing it across actions.
        return mutableLiveData;
    }



    /**
     * Request codes for the system gallery pick and for the crop screen. The observer compares
     * incoming results against these to route them back to handlerResultActivity.
     */
    private int REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001;
    private int REQUESTCODE_SELECT_CROP_PHOTO = 1002;

    /**
     * Opens the square crop screen for the picked image and writes the output to a new
     * cache-folder file named from the current time in milliseconds, so each crop has its own
     * file. The output is at most 800 by 800 pixels and returns with
     * REQUESTCODE_SELECT_CROP_PHOTO. This needs mActivity, which chooseImage sets.
     */
    private void startUCrop(Uri uri) {
        // 使用 UCrop
        UCrop.of(uri, Uri.fromFile(new File(mActivity.getCacheDir(), System.currentTimeMillis() + "_cropped.jpg")), new ArrayList<>())
                .withAspectRatio(1, 1) // Set your desired aspect ratio
                .withMaxResultSize(800, 800)
                .withOptions(getUCropOptions())
                .start(mActivity, REQUESTCODE_SELECT_CROP_PHOTO); // Start UCrop from the Activity
    }

    /**
     * Look and compression settings for the crop screen, applied by startUCrop through
     * withOptions.
     */
    private UCrop.Options getUCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(90); // Set the compression quality (0-100)
        options.setHideBottomControls(false); // Show bottom controls
        options.setFreeStyleCropEnabled(true); // Enable free style cropping
        options.setToolbarTitle("裁剪图片"); // Set the title of the toolbar
        options.setStatusBarColor(Color.BLACK); // Set the status bar color
        options.setToolbarColor(Color.BLACK); // Set the toolbar color
        options.setToolbarWidgetColor(Color.WHITE); // Set the toolbar widget color
        return options;
    }

    /**
     * Handles the three kinds of chooseImage results. A successful crop uploads the single cropped
     * file, and a successful gallery pick that carries a Uri starts the crop. Any other crop or
     * gallery outcome, including a cancel or a crop error, ends in answerFailure. Codes other than
     * those two are read as PictureSelector results: they are uploaded on RESULT_OK and do nothing
     * otherwise.
     */
    public void handlerResultActivity(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE_SELECT_CROP_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取裁剪后的图片路径
                Uri resultUri = data == null ? null : UCrop.getOutput(data);
                if (resultUri != null && resultUri.getPath() != null) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(new File(resultUri.getPath()));
                    uploadPic(fileList);
                    return;
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Throwable cropError = data == null ? null : UCrop.getError(data);
            }
            answerFailure();
        } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO) {//图片选择结果回调
            if (resultCode == Activity.RESULT_OK) {
                // 从 onActivityResult 中获取 URI
                Uri uri = data.getData();
                if (uri != null) {
                    // 使用 Uri 进行裁剪或其他操作
                    startUCrop(uri);
                    return;
                }
            }
            answerFailure();
        } else {
            if (resultCode == Activity.RESULT_OK) {
                //图片选择结果回调
                List<File> fileList = new ArrayList<>();
                // Same file choice as in the observer: compressed, else cropped, else original,
                // with the original taken when the chosen file is 100 bytes or smaller.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path = "";
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (media.getCutPath() != null) {
                            path = media.getCutPath();
                        } else {
                            path = media.getRealPath();
                        }
                    }
                    if (new File(path).length() > 100) {
                        fileList.add(new File(path));
                    } else {
                        fileList.add(new File(media.getRealPath()));
                    }
                }
                uploadPic(fileList);
            }
        }

    }

    /** Answers the page's chooseImage as failed (cancelled or no image). */
    private void answerFailure() {
        jsBean = (new JsBeanFactory<>()).setData(null).setJsBean(jsBean).setSuccess(false).build();
        mutableLiveData.postValue(jsBean);
        // The stream is null until handlePhoto has run. Removing an observer that is not attached
        // leaves the LiveData unchanged.
        if (mActResultBeanMutableLiveData != null) {
            mActResultBeanMutableLiveData.removeObserver(onActReslutObserver);
        }
        mInstance = null;
    }

    /**
     * Uploads the files in one request and answers with the list of returned URLs. When the remote
     * value fix_h5_upload_again, read through FirebaseHelper, is "on", a call made while uploading
     * is true returns without doing anything. With any other value, every call starts a new
     * upload. The flag is set here and cleared by onError, onComplete or remover.
     */
    void uploadPic(List<File> fileList) {
        if (FirebaseHelper.getInstance().getValue("fix_h5_upload_again").asString().equals("on")) {
            if (uploading) {//正在上传，禁止再次调用上传
                return;
            }
        }
        uploading = true;
        if (errorInfo != null) {
            errorInfo.showProgress("");
        }
        LoginLoader.Companion.getInstance().uploadPhotos(fileList).subscribe(new io.reactivex.Observer<BaseResponse<MultipleFileResultBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Only one upload subscription is kept. A previous one that is still running is
                // disposed before the new one is stored, so remover cancels the latest upload.
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
                disposable = d;

            }

            @Override
            public void onNext(BaseResponse<MultipleFileResultBean> listBaseResponse) {
                if (errorInfo != null) {
                    errorInfo.hideProgress();
                }
                // Collects the URLs in the order the server returned them and sends them under
                // "images". For example, two uploaded files give a reply whose data is "images"
                // mapped to a list of two URLs.
                List<MultipleFileResultBean.UploadResultDTOListBean> list = listBaseResponse.getData().getUploadResultDTOList();
                List<String> items = new ArrayList<>();
                Map backData = new HashMap<String, List>();
                for (MultipleFileResultBean.UploadResultDTOListBean uploadResultDTOListBean : list) {
                    items.add(uploadResultDTOListBean.getUrl());
                }
                backData.put("images", items);
                jsBean = (new JsBeanFactory<>()).setData(backData).setJsBean(jsBean).setSuccess(true).build();
                mutableLiveData.postValue(jsBean);
                //remove listener
                mActResultBeanMutableLiveData.removeObserver(onActReslutObserver);
                mInstance = null;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error text goes to the UI hook, the page gets success false, and
                // the upload flag is cleared so a new upload can start.
                if (errorInfo != null) {
                    errorInfo.showErrorInfo(e.toString());
                }
                jsBean = (new JsBeanFactory<>()).setData(null).setJsBean(jsBean).setSuccess(false).build();
                mutableLiveData.postValue(jsBean);
                //remove listener
                mActResultBeanMutableLiveData.removeObserver(onActReslutObserver);
                mInstance = null;
                uploading = false;
            }

            @Override
            public void onComplete() {
                // Clears the busy flag once the upload stream ends, so the next uploadPic call is
                // not blocked by the remote switch.
                mInstance = null;
                uploading = false;
            }
        });
    }


    /** Whether {@code path} names a file inside the cache folder, where downloadImage saves its pictures. */
    private static boolean inCacheDir(Context context, String path) {
        try {
            // Canonical paths resolve ".." parts and links before the comparison. The separator is
            // appended so that only real children match. With a cache folder /d/cache, the path
            // /d/cache/a.jpg passes, but /d/cache2/a.jpg and /d/cache/../x.jpg do not.
            return !TextUtils.isEmpty(path) && new File(path).getCanonicalPath().startsWith(context.getCacheDir().getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the file into a buffer sized from available() and returns it as Base64 text with line
     * breaks (Base64.DEFAULT). Returns null for an empty path or when opening or reading throws.
     * The stream is closed in the finally block on every path.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Subscription of the latest upload, kept so that onSubscribe and remover can dispose it.
     */
    Disposable disposable;
    /**
     * True from the start of uploadPic until onError, onComplete or remover. It blocks a new
     * upload only when the remote switch is on.
     */
    boolean uploading = false;

    @Override
    public void remover() {
        // Resets the upload flag and cancels the running upload, if there is one. No reply is
        // posted and the result observer is left as it is.
        uploading = false;

        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
