/*
 * Shares links, plain text and bitmaps to WeChat (chat and Moments), Facebook, Messenger, Twitter,
 * Instagram, LINE and Telegram, and reports the outcome through the CallBack interface. The public
 * entry points share, shareUrl, shareText and sharePic switch on Platform. Each case either sends
 * a WeChat SendMessageToWX request, opens a Facebook ShareDialog or MessageDialog, or starts an
 * ACTION_SEND or ACTION_VIEW intent aimed at the target app's package. The static initConfig
 * should run before sharing, because it initialises the Facebook and Twitter SDKs and registers
 * the WeChat app. Facebook dialog results arrive only if the host activity forwards its
 * onActivityResult to this instance, and the static flags plus mOffSetRequestCode are shared by
 * every instance.
 */
package com.fenmemex.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fenmemex.share.util.Util;
import com.fenmemex.share.wechat.WeChatHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.IOException;
import java.net.URL;
import java.util.List;

@NBSInstrumented
public class ShareHelper {

    /**
     * Side length in pixels of the square WeChat thumbnail. The bitmap is squeezed to 150x150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * When true, shareFBLink sends a plain-text intent straight to the Facebook app instead of
     * opening the SDK ShareDialog. The flag is static, so setting it affects every ShareHelper.
     */
    public static boolean mFBShareLinkForIntent;

    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    /**
     * Set whether TWITTER uses Intent to share V2 versions
     */
    public static boolean mCreateTwitterIntentV2;

    private static final String MIME_TYPE_JPEG = "image/jpeg";
    private static final String MIME_TYPE_PLAIN_TEXT = "text/plain";

    /**
     * Scene sent with WEIXIN requests. This private field is only assigned here, so WEIXIN always
     * sends with scene 0. WEIXIN_CIRCLE sets WXSceneTimeline explicitly instead.
     */
    private int mTargetScene = 0;

    /**
     * Created once per instance and passed to every Facebook dialog this instance opens. The
     * dialogs report back through it only when onActivityResult below is called.
     */
    CallbackManager mCallbackManager;

    /**
     * Receives the result of a share. This class calls onSuc, onCancel and onError but never
     * onStart, and for the plain intent platforms onSuc fires before the target app is even
     * opened.
     */
    public interface CallBack {
        void onSuc();

        void onStart();

        void onCancel();

        void onError(String error);
    }

    /**
     * Static request-code offset. Any non-zero value makes shareFB and shareMsg register their
     * Facebook callbacks with this code, and it is process-wide, so the last constructor given an
     * offset wins for all instances.
     */
    public static int mOffSetRequestCode = 0;

    public ShareHelper() {
        mCallbackManager = CallbackManager.Factory.create();

    }

    public ShareHelper(int offSetRequestCode) {
        // Overwrites the static offset for all instances, not just this one.
        mOffSetRequestCode = offSetRequestCode;
        mCallbackManager = CallbackManager.Factory.create();
    }

    public enum Platform {
        WEIXIN, WEIXIN_CIRCLE, FACEBOOK, MESSAGE, TWITTER, INSTAGRAM, LINE,TELEGRAM,TELEGRAM_WEB
    }

    /**
     * Builds an ACTION_SEND intent for the Twitter app from the bean's title, url and optional
     * thumbUri, returning null when no suitable Twitter activity resolves. The caller is expected
     * to add flags and start it.
     */
    public Intent createTwitterIntentV2(ShareBean shareBean, Context context, String exclude, String preferred) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text is the title, a single space and the url, with the space only when both are
        // present. For example, title "Hi" and url "u" give "Hi u", a null url gives "Hi", and an
        // empty title gives just "u".
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(shareBean.title)) {
            message.append(shareBean.title);
        }
        if (shareBean.url != null) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(shareBean.url);
        }
        intent.putExtra(Intent.EXTRA_TEXT, message.toString());
        intent.setType(MIME_TYPE_PLAIN_TEXT);

        // Add picture
        if (shareBean.thumbUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, shareBean.thumbUri);
            // The type becomes image/jpeg once a stream is attached, so only activities accepting
            // JPEG images are matched.
            intent.setType(MIME_TYPE_JPEG);
        }

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo firstMatch = null;
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                // An activity matching the preferred name wins. Otherwise the first non-excluded
                // Twitter activity is used.
                if (resolveInfo.activityInfo.packageName.startsWith(TWITTER_PACKAGE_NAME)) {
                    // exclude is a substring test on the activity class name, so "DMActivity"
                    // skips any activity whose name contains it. preferred, by contrast, must
                    // equal the full class name.
                    if (exclude != null && !exclude.isEmpty() && resolveInfo.activityInfo.name.contains(exclude)) {
                        continue;
                    }
                    // A preferred match returns at once, even if an earlier activity was already
                    // stored in firstMatch, because the loop keeps scanning after firstMatch is
                    // set.
                    if (preferred != null && !preferred.isEmpty() && resolveInfo.activityInfo.name.equals(preferred)) {
                        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        return intent;
                    }
                    if (firstMatch == null) {
                        firstMatch = resolveInfo;
                    }
                }
            }

        }
        if (firstMatch != null) {
            intent.setClassName(firstMatch.activityInfo.packageName, firstMatch.activityInfo.name);
            return intent;
        }
        // No suitable Twitter activity found
        return null;
    }

    /**
     * Sets up the three SDKs. Facebook is only initialised when it is not already, but automatic
     * app-event logging is switched off on every call. Calling it again re-registers WeChat and
     * re-runs Twitter.initialize.
     */
    public static void initConfig(Context context){
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        WeChatHelper.getInstance(context).registerApp();

        //twitter config
        Twitter.initialize(context);
    }

    /**
     * Same as initConfig(Context), except that the Facebook SDK is given a callback request-code
     * offset at first initialisation. This offset is independent of mOffSetRequestCode, which only
     * the constructor sets.
     */
    public static void initConfig(Context context, int offSetRequestCode) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context, offSetRequestCode);
        }
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        WeChatHelper.getInstance(context).registerApp();

        //twitter config
        Twitter.initialize(context);
    }

    /**
     * Returns true only when an installed package's name equals packageName exactly, found by
     * scanning the full installed-package list from the PackageManager. An empty list, or no
     * match, gives false. The result depends on which packages the platform lets this app see.
     */
    public static boolean isAlaliable(String packageName, Context context) {

        List<PackageInfo> appInfoList = context.getPackageManager()
                .getInstalledPackages(0);
        if (!appInfoList.isEmpty()) {
            for (int i = 0; i < appInfoList.size(); i++) {
                if (packageName.equals(appInfoList.get(i).packageName)) {
                    return true;
                }
            }
        } else
            return false;
        return false;

    }

    //pass url
    public void share(Activity activity, Platform platform, ShareBean shareBean, CallBack callBack) {
        // Link sharing. share is just a synonym for shareUrl.
        shareUrl(activity, platform, shareBean, callBack);
    }

    /**
     * share pic
     */
    public void sharePic(final Activity activity, Platform platform, Bitmap bitmap, final CallBack callBack) {
        // Scales the bitmap to a width of 1000 while keeping the aspect ratio. For example,
        // 2000x1500 becomes 1000x750, and 1080x1920 becomes 1000x1777 because the fractional
        // 1777.7 is truncated.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newW = 1000;
        int newH = (int) ((double) h / w * newW);
        // Facebook, Messenger and WeChat get the scaled copy; the other platforms get the original
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true);

        switch (platform) {
            case TELEGRAM:
                if (callBack != null) {
                    // For the intent-based platforms onSuc is reported first, before the intent is
                    // built or started. It is the only callback these cases ever produce.
                    callBack.onSuc();
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.setPackage("org.telegram.messenger");
                //wrap picture
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        bitmap, null, null)));
                // The read grant lets the receiving app open the content URI. NEW_TASK starts the
                // chooser in its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(intent, ""));
                break;
            case TELEGRAM_WEB:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.setType("image/*");
                intent1.setPackage("org.telegram.messenger.web");
                //wrap picture
                intent1.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        bitmap, null, null)));
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(intent1, ""));
                break;
            case LINE:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Uri uri = Uri.parse("line://msg/image/" + MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        bitmap, null, null));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case INSTAGRAM:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        bitmap, null, null)));
                share.setPackage("com.instagram.android");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Started directly rather than through a chooser, so if the target package is not
                // installed startActivity throws and no callback reports it.
                activity.startActivity(share);
                break;
            case TWITTER:
                // The TWITTER case stops silently on a null bitmap, so no callback fires for it.
                if (bitmap == null) {
                    return;
                }
                if (callBack != null) {
                    callBack.onSuc();
                }
                TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                        .image(Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null)));
                Intent intentTwitter = builder.createIntent();
                // setFlags replaces any flags the composer intent already had with NEW_TASK; the
                // read grant is then added on top.
                intentTwitter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTwitter.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intentTwitter);

                break;
            case WEIXIN:
                // Sends the 1000-wide scaled copy as the image object. The else branch leaves an
                // image object with an empty path.
                WXImageObject imageObject = null;
                if (scaledBitmap != null) {
                    imageObject = new WXImageObject(scaledBitmap);
                } else {
                    imageObject = new WXImageObject();
                    imageObject.imagePath = "";
                }
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                if (scaledBitmap != null) {
                    // The thumbnail must be made before scaledBitmap.recycle(), since
                    // createScaledBitmap reads from it. After recycle, scaledBitmap must not be
                    // drawn or read again on this path.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(scaledBitmap, THUMB_SIZE, THUMB_SIZE, true);
                    scaledBitmap.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = mTargetScene;
                // The request is sent before the response listener is set, and the listener is set
                // on the helper returned by getInstanceAfterInit. The outcome reaches callBack
                // only through that listener.
                WeChatHelper.getInstance(activity).mApi.sendReq(req);

                WeChatHelper.getInstanceAfterInit().setCallBackOnReq(new WeChatHelper.CallBackOnReq() {
                    @Override
                    public void onSuc(int errType, String error) {
                        // Maps WeChat response codes. ERR_OK becomes onSuc, ERR_USER_CANCEL
                        // becomes onCancel, and ERR_AUTH_DENIED and ERR_UNSUPPORT become onError.
                        // Any other code is dropped without calling back.
                        switch (errType) {
                            case BaseResp.ErrCode.ERR_OK:
                                if (callBack != null) {
                                    callBack.onSuc();
                                }
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                if (callBack != null) {
                                    callBack.onCancel();
                                }

                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                });

                break;
            case WEIXIN_CIRCLE:
                WXImageObject imgObj = null;
                if (scaledBitmap != null) {
                    imgObj = new WXImageObject(scaledBitmap);
                } else {
                    imgObj = new WXImageObject();
                    imgObj.imagePath = "";
                }

                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imgObj;

                if (scaledBitmap != null) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(scaledBitmap, THUMB_SIZE, THUMB_SIZE, true);
                    scaledBitmap.recycle();
                    mediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }

                SendMessageToWX.Req reqCircle = new SendMessageToWX.Req();
                reqCircle.transaction = buildTransaction("img");
                reqCircle.message = mediaMessage;
                // Moments always use the timeline scene, regardless of mTargetScene.
                reqCircle.scene = SendMessageToWX.Req.WXSceneTimeline;

                WeChatHelper.getInstance(activity).mApi.sendReq(reqCircle);

                // Same mapping as the WEIXIN case. The listener object is rebuilt here for the
                // Moments request.
                WeChatHelper.getInstanceAfterInit().setCallBackOnReq(new WeChatHelper.CallBackOnReq() {
                    @Override
                    public void onSuc(int errType, String error) {
                        switch (errType) {
                            case BaseResp.ErrCode.ERR_OK:
                                if (callBack != null) {
                                    callBack.onSuc();
                                }
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                if (callBack != null) {
                                    callBack.onCancel();
                                }

                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                });

                break;


            case FACEBOOK:
                // Facebook and Messenger get the scaled copy, which is never recycled on these
                // paths.
                if (scaledBitmap == null) {
                    return;
                }
                shareFBPic(activity, mCallbackManager, scaledBitmap, callBack);
                break;
            case MESSAGE:
                if (scaledBitmap == null) {
                    return;
                }
                shareMessagePic(activity, mCallbackManager, scaledBitmap, callBack);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the bean's title as a WeChat text message, used both as the text and as the
     * description. Only WEIXIN and WEIXIN_CIRCLE are handled; any other platform does nothing and
     * no callback fires.
     */
    public void shareText(final Activity activity, Platform platform, ShareBean shareBean, CallBack callBack) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                WXTextObject textObj = new WXTextObject();
                textObj.text = shareBean.title;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = shareBean.title;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("text");
                req.message = msg;
                // The one request serves both WeChat targets: Moments get the timeline scene, and
                // chat uses mTargetScene.
                req.scene = platform == Platform.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : mTargetScene;
                WeChatHelper.getInstance(activity).mApi.sendReq(req);

                // Same response-code mapping as the picture and link shares: OK to onSuc, cancel
                // to onCancel, auth-denied or unsupported to onError, and everything else ignored.
                WeChatHelper.getInstanceAfterInit().setCallBackOnReq(new WeChatHelper.CallBackOnReq() {
                    @Override
                    public void onSuc(int errType, String error) {
                        switch (errType) {
                            case BaseResp.ErrCode.ERR_OK:
                                if (callBack != null) {
                                    callBack.onSuc();
                                }
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                if (callBack != null) {
                                    callBack.onCancel();
                                }

                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                });

                break;
            default:
                break;
        }


    }

    public void shareUrl(final Activity activity, Platform platform, ShareBean shareBean, final CallBack callBack) {
        // url is only used by the two WeChat cases. The intent-based cases read shareBean.url
        // directly.
        String url = shareBean.getUrl();
        WXMediaMessage msg = null;
        switch (platform) {
            case INSTAGRAM:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                // Instagram gets both the thumbnail stream and the url text under an image MIME
                // type. The url is never checked for null.
                share.putExtra(Intent.EXTRA_STREAM, shareBean.thumbUri);
                share.putExtra(Intent.EXTRA_TEXT, shareBean.url);
                share.setPackage("com.instagram.android");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
                activity.startActivity(share);
                break;
            case TELEGRAM:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("org.telegram.messenger");
                if (null != shareBean.thumbUri)
                    intent.putExtra(Intent.EXTRA_STREAM, shareBean.thumbUri);
                intent.putExtra(Intent.EXTRA_TEXT, shareBean.url);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                activity.startActivity(Intent.createChooser(intent, ""));
                break;
            case TELEGRAM_WEB:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.setPackage("org.telegram.messenger.web");
                if (null != shareBean.thumbUri)
                    intent1.putExtra(Intent.EXTRA_STREAM, shareBean.thumbUri);
                intent1.putExtra(Intent.EXTRA_TEXT, shareBean.url);
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setType("image/*");

                activity.startActivity(Intent.createChooser(intent1, ""));
                break;
            case LINE:
                if (callBack != null) {
                    callBack.onSuc();
                }
                Uri uri = Uri.parse("line://msg/text/" + Uri.encode(shareBean.url));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case TWITTER:
                // A Twitter link share needs a thumbnail. Without one the method returns and no
                // callback is reported.
                if (null == shareBean.thumbUri) {
                    return;
                }

                Intent intentTwitter = null;
                try {
                    if (mCreateTwitterIntentV2) {
                        // With the V2 flag, activities whose class name contains "DMActivity" are
                        // skipped and no activity is preferred. A null result means no Twitter
                        // activity matched.
                        intentTwitter = createTwitterIntentV2(shareBean, activity, "DMActivity", null);
                    }else{
                        // new URL throws MalformedURLException for a url it cannot parse, which
                        // the catch below reports through onError.
                        intentTwitter = new TweetComposer.Builder(activity)
                                .url(new URL(shareBean.url))
                                .image(shareBean.thumbUri).createIntent();
                    }
                    // onSuc is reported only when an intent was built.
                    if (callBack != null && intentTwitter != null) {
                        callBack.onSuc();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onError(e.getMessage());
                    }
                }
                // No intent when building failed or no Twitter activity was found
                if (intentTwitter == null) {
                    break;
                }
                intentTwitter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentTwitter.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intentTwitter);

                break;
            case FACEBOOK:
                // Facebook and Messenger link shares use this instance's callback manager, so
                // results only arrive via onActivityResult.
                shareFBLink(activity, mCallbackManager, shareBean, callBack);
                break;
            case MESSAGE:
                shareMessageLink(activity, mCallbackManager, shareBean, callBack);
                break;
            case WEIXIN:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                msg = new WXMediaMessage(webpage);
                msg.title = shareBean.getTitle();
                msg.description = shareBean.getDescription();
                // Only a non-empty image path is decoded into a thumbnail. The byte array is built
                // with the maxSize field (20000) as the limit passed to Util.bmpToByteArray.
                if(!shareBean.getPathImage().equals("")){
                    Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(shareBean.getPathImage());
                    msg.thumbData = Util.bmpToByteArray(bmp, true,maxSize);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = mTargetScene;
                WeChatHelper.getInstance(activity).mApi.sendReq(req);
                // The listener is set right after sendReq and follows the same code mapping as the
                // other WeChat shares.
                WeChatHelper.getInstanceAfterInit().setCallBackOnReq(new WeChatHelper.CallBackOnReq() {
                    @Override
                    public void onSuc(int errType, String error) {
                        switch (errType) {
                            case BaseResp.ErrCode.ERR_OK:
                                if (callBack != null) {
                                    callBack.onSuc();
                                }
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                if (callBack != null) {
                                    callBack.onCancel();
                                }

                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                });
                break;
            case WEIXIN_CIRCLE:
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                msg = new WXMediaMessage(webpageObject);
                msg.title = shareBean.getTitle();
                msg.description = shareBean.getDescription();
                if(!shareBean.getPathImage().equals("")){
                    Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(shareBean.getPathImage());
                    msg.thumbData = Util.bmpToByteArray(bmp, true,maxSize);
                }

                SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                req1.transaction = buildTransaction("webpage");
                req1.message = msg;
                // Moments link shares always use the timeline scene, regardless of mTargetScene.
                req1.scene = SendMessageToWX.Req.WXSceneTimeline;

                WeChatHelper.getInstance(activity).mApi.sendReq(req1);
                WeChatHelper.getInstanceAfterInit().setCallBackOnReq(new WeChatHelper.CallBackOnReq() {
                    @Override
                    public void onSuc(int errType, String error) {
                        switch (errType) {
                            case BaseResp.ErrCode.ERR_OK:
                                if (callBack != null) {
                                    callBack.onSuc();
                                }
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                if (callBack != null) {
                                    callBack.onCancel();
                                }

                                break;
                            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private String buildTransaction(final String type) {
        // Makes a WeChat transaction id from the type followed by the current time in
        // milliseconds. For example, type "img" at millis 12345 gives "img12345", and a null type
        // gives "12345". Two calls in the same millisecond with the same type give equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //---------------------------------------------------------------------------------------
    public static class Image {
        String url;
        int resId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    /**
     * 发送图片给好友
     */
    private static void shareMessagePic(Activity activity, CallbackManager callbackManager, Bitmap bitmap,
                                        CallBack back) {
        // Wraps the bitmap in a single-photo SharePhotoContent and hands it to the Messenger
        // dialog path.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareMsg(content, activity, callbackManager, back);

    }

    /**
     * Builds the same single-photo content as shareMessagePic but opens the Facebook ShareDialog
     * instead.
     */
    private static void shareFBPic(Activity activity, CallbackManager callbackManager, Bitmap bitmap,
                                   CallBack back) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareFB(content, activity, callbackManager, back);

    }

    /**
     * Shares a link to Messenger by a plain-text intent rather than the SDK dialog.
     * callbackManager is not used on this path.
     */
    private static void shareMessageLink(Activity activity, CallbackManager callbackManager, ShareBean shareBean,
                                         CallBack back) {
        String url = shareBean.url;
        // Checks for an installed Messenger package by scanning every installed package.
        if (!isAlaliable("com.facebook.orca", activity)) {
            if (null != back) {
                back.onError(activity.getString(R.string.hint_fq_msg));
            }
            return;
        }
        // A non-empty Facebook-specific webpage url replaces the bean's url for both Messenger and
        // Facebook link shares.
        if (shareBean.getFacebookWebpageUrl() != null && !"".equals(shareBean.getFacebookWebpageUrl())) {
            url = shareBean.getFacebookWebpageUrl();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setType(MIME_TYPE_PLAIN_TEXT);
        intent.setPackage("com.facebook.orca");
        try {
            // onSuc only means the Messenger activity was started. What the user does there is not
            // reported.
            activity.startActivity(intent);
            if (null != back) {
                back.onSuc();
            }
        } catch (ActivityNotFoundException ex) {
            if (null != back) {
                back.onError(ex.getMessage());
            }
        }
    }

    /**
     * Resolves the url, then either fires a plain-text intent at the Facebook app or builds
     * ShareLinkContent for the ShareDialog, depending on mFBShareLinkForIntent.
     */
    private static void shareFBLink(Activity activity, CallbackManager callbackManager, ShareBean shareBean, CallBack back) {
        String url = shareBean.url;
        if (shareBean.getFacebookWebpageUrl() != null && !"".equals(shareBean.getFacebookWebpageUrl())) {
            url = shareBean.getFacebookWebpageUrl();
        }
        if (mFBShareLinkForIntent) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setType(MIME_TYPE_PLAIN_TEXT);
            intent.setPackage("com.facebook.katana");
            try {
                activity.startActivity(intent);
                if (null != back) {
                    back.onSuc();
                }
            } catch (ActivityNotFoundException ex) {
                if (null != back) {
                    back.onError(ex.getMessage());
                }
            }
        } else {
            // This static canShow check asks whether any ShareDialog mode can show link content at
            // all. When none can, onError is reported with the Facebook hint string and nothing is
            // opened.
            if (!ShareDialog.canShow(ShareLinkContent.class)) {
                if (null != back) {
                    back.onError(activity.getString(R.string.hint_fq_fb));
                }
                return;
            }
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            shareFB(content, activity, callbackManager, back);
        }
    }

    /**
     * Opens a Messenger MessageDialog for the content, registering callbacks through the manager
     * so that the result maps onto callBack. Every Facebook error is reported with the same hint
     * string instead of the exception's message.
     */
    private static void shareMsg(ShareContent shareContent, final Activity activity, CallbackManager callbackManager
            , final CallBack callBack) {
        MessageDialog shareDialog = new MessageDialog(activity);
        // An offset of 0 uses the SDK's default request code. Any other value registers with
        // mOffSetRequestCode, so the host's onActivityResult must forward that code too.
        if (mOffSetRequestCode == 0) {
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callBack != null) {
                        callBack.onSuc();
                    }

                }

                @Override
                public void onCancel() {
                    if (callBack != null) {
                        callBack.onCancel();
                    }


                }

                @Override
                public void onError(FacebookException error) {
                    if (callBack != null) {
                        callBack.onError(activity.getString(R.string.hint_fq_msg));
                    }


                }
            });
        } else {
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callBack != null) {
                        callBack.onSuc();
                    }

                }

                @Override
                public void onCancel() {
                    if (callBack != null) {
                        callBack.onCancel();
                    }


                }

                @Override
                public void onError(FacebookException error) {
                    if (callBack != null) {
                        callBack.onError(activity.getString(R.string.hint_fq_msg));
                    }


                }
            }, mOffSetRequestCode);
        }
        // callBack may be null here, as inside the registered listener.
        if (!shareDialog.canShow(shareContent)) {
            if (callBack != null) {
                callBack.onError(activity.getString(R.string.hint_fq_msg));
            }
            return;
        }
        // show starts the Messenger flow, and the outcome arrives later through the callback
        // registered above.
        shareDialog.show(shareContent);
    }

    /**
     * Opens a Facebook ShareDialog for link or photo content, mirroring shareMsg, but errors are
     * reported with the Facebook hint string instead.
     */
    private static void shareFB(ShareContent shareContent, final Activity activity, CallbackManager callbackManager
            , final CallBack callBack) {
        ShareDialog shareDialog = new ShareDialog(activity);

        if (mOffSetRequestCode == 0) {
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callBack != null) {
                        callBack.onSuc();
                    }
                }

                @Override
                public void onCancel() {

                    if (callBack != null) {
                        callBack.onCancel();
                    }

                }

                @Override
                public void onError(FacebookException error) {

                    if (callBack != null) {
                        callBack.onError(activity.getString(R.string.hint_fq_fb));
                    }
                }
            });
        } else {
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callBack != null) {
                        callBack.onSuc();
                    }
                }

                @Override
                public void onCancel() {

                    if (callBack != null) {
                        callBack.onCancel();
                    }

                }

                @Override
                public void onError(FacebookException error) {

                    if (callBack != null) {
                        callBack.onError(activity.getString(R.string.hint_fq_fb));
                    }
                }
            }, mOffSetRequestCode);
        }
        // When the dialog reports that it should fail on data errors, onError is called and the
        // dialog is not shown. Unlike the other paths, callBack is not null-checked here.
        if (shareDialog.getShouldFailOnDataError()) {
            callBack.onError(activity.getString(R.string.hint_fq_fb));
            return;
        }
        shareDialog.show(shareContent);
    }

    // --------------------------------------------------------------------------------------------
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Host activities must call this from their own onActivityResult. Otherwise the
        // FacebookCallbacks registered in shareFB and shareMsg never fire.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Limit handed to Util.bmpToByteArray for WeChat link thumbnails only, not for the
     * picture-share thumbnails.
     */
    int maxSize = 20*1000;


    // region tools

    public static Bitmap compressBitmapNew(String filePath, int maxSize) throws IOException {
        // The first decode only reads the image dimensions into options without allocating pixels,
        // so the sample size can be chosen before the real decode. The maxSize parameter here
        // shadows the field of the same name.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//true: 不加载到内存
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
        int scale = 0;
        // Finds the smallest power-of-two shift that brings both sides within maxSize. For
        // example, 5000x3000 with maxSize 1200 gives 5000, 2500, 1250 and then 625 for shifts 0 to
        // 3, so scale ends at 3 with a height of 375.
        while ((options.outWidth >> scale) > maxSize
                || (options.outHeight >> scale) > maxSize) {
            scale++;
        }
        // The sample size is 2 to the power of scale, so the scale of 3 above gives inSampleSize 8
        // and decodes the image at 625x375.
        int inSampleSize = (int) Math.pow(2, scale);
        options.inSampleSize = inSampleSize;
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves memory but drops
        // the alpha channel. Dithering softens the reduced colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inJustDecodeBounds = false;
        // The second decode loads the pixels for real, at the chosen sample size.
        return NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
    }
    // endregion

}
