/*
 * Renders one chat bubble that shows plain text, a link card or an order card, and translates the
 * text. Each bind runs bindData, then fillView, then showText; showTextV3 parses the message's
 * JSON content, picks the text to display and any translation supplied in its "ex" object, then
 * may swap the bubble for a card. Translation requests go through translate, which returns early
 * for ids in mTranslatingList, checks the local message-translate store and falls back to
 * translateNet on a miss. Results are kept in the shared ChatMessageAdapter.mTransMap keyed by the
 * message id as a string. The tag on tvTransilatOriginal, "1" or "2", tells showTextV3 whether to
 * draw the original or the cached translation.
 */
package top.maxim.im.message.itemholder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.BaseLoader;
import com.chaos.rpc.bean.TranslationBean;
import com.fenmemex.im.R;
import com.fenmemex.im.model.IMMessageCard;
import com.quanera.im.db.WNIMMessageTranslate;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.util.WNIMDBUtil;

import im.manager.ChatManager;
import im.manager.IMServiceManager;
import im.manager.QUANERAUser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import top.maxim.im.common.utils.ScreenUtils;
import top.maxim.im.common.utils.ToastUtil;
import top.maxim.im.common.utils.dialog.CustomDialog;
import top.maxim.im.message.adapter.ChatMessageAdapter;
import top.maxim.im.message.interfaces.ChatActionListener;
import top.maxim.im.message.view.ChatBaseActivity;

/**
 * Chat item whose layout side follows mItemPos: 1 inflates the left-hand layout and any other
 * value the right-hand one, while showTextV3 also treats 0 as a message that is never
 * auto-translated.
 */
public class MessageItemText extends MessageItemBaseView {
    private TextView mChatText;
    /**
     * Message ids that translate treats as already in progress; a call for an id in this list
     * returns with no callback. remove(messageId) with a long argument boxes to Long and resolves
     * to remove(Object), because a long never narrows to the int index overload, so the id itself
     * is removed rather than an index.
     */
    private final List<Long> mTranslatingList = new ArrayList<>();
    /**
     * Keeps the adapter passed to the constructor next to the base class's own copy.
     */
    private RecyclerView.Adapter mAdapter;
    private TextView mChatTextTran;
    private TextView mChatTextNotification;
    private ImageView igv_lang_tran;
    private ConstraintLayout cl_message_tran;
    /**
     * Shown by the manual toggle path whenever mTransMap holds a translation for this message, and
     * hidden on every auto-translate path.
     */
    private AppCompatTextView tvTranslated;
    /**
     * Its tag holds the display state: "2" means the cached translation is to be drawn, "1" the
     * original. The label text changes with the mode, either a toggle caption or the translated
     * text itself.
     */
    private AppCompatTextView tvTransilatOriginal;
    private ImageView igv_translate_original_line;
    private ConstraintLayout cl_message;
    private ConstraintLayout cl_card;
    private ImageView igv_cover;
    private TextView txt_title;
    private TextView txt_content;
    private ConstraintLayout cl_bg;
    /**
     * Package-private and looked up through the base view's findViewById rather than itemview;
     * fillView and showTextV3 use it without a null check, so both layouts must contain it.
     */
    ConstraintLayout item_txt_all;
    private View cl_card_order;
    private ImageView igv_icon_order;
    private ImageView igv_close_order;
    private TextView txt_name_order;
    private TextView txt_status_order;
    private ImageView igv_good_order;
    private TextView txt_good_name;
    private TextView txt_order_time;
    private TextView txt_order_price;
    private TextView txt_order_send;
    /**
     * Set once to 0.653 in initView and never changed after that.
     */
    private Guideline alpha_guideline;

    /**
     * 初始化方法
     *
     * @param context 所在的FragmentActivity对象
     * @param adapter rv的adapter
     */
    public MessageItemText(Context context, ChatActionListener chatListener, int itemPos, RecyclerView.Adapter adapter) {
        // The base constructor gets the same adapter reference, and it is also kept in mAdapter.
        super(context, chatListener, itemPos, adapter);
        this.mAdapter = adapter;

    }


    /**
     * Inflates the layout for this side and caches the child views that later binds reuse. When
     * viewGroup is non-null, View.inflate attaches the layout and returns viewGroup itself, so
     * every lookup below searches that whole parent.
     */
    protected View initView(ViewGroup viewGroup) {
        View itemview = null;
        if (mItemPos == 1) {
            itemview = View.inflate(mContext, R.layout.item_chat_text_left, viewGroup);
        } else {
            itemview = View.inflate(mContext, R.layout.item_chat_text_right, viewGroup);
        }

        // Found through the base class lookup, unlike the other views, which are found on
        // itemview.
        item_txt_all = findViewById(R.id.item_txt_all);
        igv_lang_tran = itemview.findViewById(R.id.igv_lang_tran);
        cl_message_tran = itemview.findViewById(R.id.cl_message_tran);
        cl_message = itemview.findViewById(R.id.cl_message);
        mChatText = itemview.findViewById(R.id.txt_message);
        mChatTextNotification = itemview.findViewById(R.id.txt_message_notification);
        mChatTextTran = itemview.findViewById(R.id.txt_message_tran);
        tvTranslated = itemview.findViewById(R.id.tv_translated);
        tvTransilatOriginal = itemview.findViewById(R.id.tv_translate_original);
        igv_translate_original_line = itemview.findViewById(R.id.igv_translate_original_line);
        // The language icon opens the same copy dialog as a long press on the text.
        igv_lang_tran.setOnClickListener(v -> {
            longClickV2();
        });
        // A no-op handler; setOnClickListener also marks the text view as clickable.
        mChatText.setOnClickListener(v -> {
        });
        // Returning false reports the long press as not consumed, so the framework's default
        // long-press handling can still run after the dialog opens.
        mChatText.setOnLongClickListener(v -> {

            longClickV2();
            return false;

        });
        // The tag must be non-null here because it is read with toString(). Tag "1" with
        // tvTranslated hidden means no translation has been drawn yet, so a fetch starts. In any
        // other case the tag flips between "1" and "2" and showText redraws from mTransMap without
        // a request.
        tvTransilatOriginal.setOnClickListener(v -> {
            String tag = tvTransilatOriginal.getTag().toString();
            if (tag.equals("1") && tvTranslated.getVisibility() == View.GONE) {
                //说明还没有翻译
                String lang = BaseLoader.Companion.getInstance().getLang_en();
                switch (ChatManager.getInstance().lang) {
                    case "en-US":
                        lang = BaseLoader.Companion.getInstance().getLang_en();
                        break;
                    case "zh-CN":
                        lang = BaseLoader.Companion.getInstance().getLang_zh();
                        break;
                    case "km-KH":
                        lang = BaseLoader.Companion.getInstance().getLang_km();
                        break;
                }
                // The id is passed as a string because transLateV2 uses the same string as the
                // mTransMap key that showTextV3 later reads.
                transLateV2(IMServiceManager.mIsWOWNOWIMView ? mMaxMessageV3.messageId.toString() : "", lang);
            } else {
                if (tag.equals("1")) {
                    tvTransilatOriginal.setTag("2");
                } else tvTransilatOriginal.setTag("1");
                showText();
            }
        });
        cl_card = itemview.findViewById(R.id.cl_card);
        igv_cover = itemview.findViewById(R.id.igv_cover);
        txt_title = itemview.findViewById(R.id.txt_title);
        txt_content = itemview.findViewById(R.id.txt_content);
        cl_bg = itemview.findViewById(R.id.cl_bg);
        // The card background is set in code on every inflate, whatever the layout declares.
        cl_bg.setBackgroundResource(R.drawable.item_order_list_select_bg);
        cl_card_order = itemview.findViewById(R.id.cl_card_order);
        igv_icon_order = itemview.findViewById(R.id.igv_icon_order);
        igv_close_order = itemview.findViewById(R.id.igv_close_order);
        igv_good_order = itemview.findViewById(R.id.igv_good_order);
        txt_name_order = itemview.findViewById(R.id.txt_name_order);
        txt_status_order = itemview.findViewById(R.id.txt_status_order);
        txt_good_name = itemview.findViewById(R.id.txt_good_name);
        txt_order_time = itemview.findViewById(R.id.txt_order_time);
        txt_order_price = itemview.findViewById(R.id.txt_order_price);
        txt_order_send = itemview.findViewById(R.id.txt_order_send);
        alpha_guideline = itemview.findViewById(R.id.alpha_guideline);
        // The guideline is placed at a fraction of 0.653 of its parent.
        alpha_guideline.setGuidelinePercent(0.653f);
        return itemview;
    }

    /**
     * The bind hook; all of the drawing happens in fillView and showText.
     */
    protected void bindData() {
        fillView();
    }

    /**
     * Each bind attaches fresh long-press listeners to both card containers and to the outer text
     * container before redrawing. The two card views are null-checked, but item_txt_all is not.
     */
    private void fillView() {
        if (cl_card_order != null) {
            cl_card_order.setOnLongClickListener(new ItemLongClickListener());
        }
        if (cl_card != null) {
            cl_card.setOnLongClickListener(new ItemLongClickListener());
        }
        item_txt_all.setOnLongClickListener(new ItemLongClickListener());
        showText();

    }

    /**
     * Translates the text currently displayed in mChatText through the network only, with no store
     * lookup and no in-flight check. A non-empty result is stored in mTransMap under msgNo, the
     * tag is set to "2" and the bubble is redrawn. Errors, empty results and broken responses
     * change nothing on screen.
     */
    private void transLate(String msgNo, String lan) {
        BaseLoader.Companion.getInstance().translation(mChatText.getText().toString(), lan).subscribe(new Observer<BaseResponse<TranslationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<TranslationBean> translationBeanBaseResponse) {
                String translatedText = null;
                try {
                    // A break anywhere in this getter chain, such as missing data or an empty
                    // translations list, throws and is swallowed, which leaves translatedText null
                    // and skips the update.
                    translatedText = translationBeanBaseResponse.getData().getData().getTranslations().get(0).getTranslatedText();
                } catch (Exception e) {
                }
                if (translatedText != null && !translatedText.isEmpty()) {
                    ChatMessageAdapter.mTransMap.put(msgNo, translatedText);
                    tvTransilatOriginal.setTag("2");
                    showText();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Only the QUANERA view supplies a message id; otherwise msgNo is "" and Long.parseLong throws
     * NumberFormatException before any lookup starts. Returns quietly when no chat activity
     * instance exists, because the chat id comes from it.
     */
    private void transLateV2(String msgNo, String lan) {
        String text = mChatText.getText().toString();
        if (ChatBaseActivity.mInstacn == null) return;
        // Uses the chat id held by the activity instance. On success the result is stored under
        // msgNo, the tag becomes "2" and showText redraws whatever message the view is bound to at
        // that moment. onFail and onError leave the view unchanged.
        translate(ChatBaseActivity.mInstacn.mChatId, Long.parseLong(msgNo), text, lan, new TranslateCallBack() {
            @Override
            public void translate(String content) {
                ChatMessageAdapter.mTransMap.put(msgNo, content);
                tvTransilatOriginal.setTag("2");
                showText();
            }

            @Override
            public void onFail(String e) {
            }

            @Override
            public void onError(String e) {

            }
        });
    }


    /**
     * Resolves the translation of one message in a given language. It queries the local store by
     * chat id, message id and language; a hit is returned directly, and a miss triggers
     * translateNet, whose result is written back to the store. At most one callback method runs
     * per call, and each path that runs one also removes messageId from mTranslatingList.
     */
    private void translate(long chatId, long messageId, String content, String language, TranslateCallBack translateCallBack) {

        // Debug logging only; the log tells automatic and manual translation apart by the global
        // auto-translate flag, not by the caller.
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("translate", "" + messageId + "," + (IMServiceManager.mIsAutoTranslate ? "自动翻译开始" : "手动翻译开始") + "language:" + language + ",content:" + content);
        }

        // An id found in the list ends the call silently, so the caller receives no callback and
        // its view keeps whatever it last drew.
        if (mTranslatingList.contains(messageId)) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("translate", "已经翻译中," + "messageId:" + messageId + ",content:" + content);
            }
            return;
        }
        WNIMDBUtil.getMessageTranslate(chatId, messageId, language, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                // post queues the result handling onto the view's UI thread, where the callbacks
                // below change views.
                post(() -> {
                    if (bean == null) {
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("translate", "" + messageId + ",数据库为空需要网络请求翻译," + "content:" + content);
                        }
                        // On a store miss the content is sent for network translation in the
                        // requested language.
                        translateNet(content, language, new TranslateCallBack() {
                            @Override
                            public void translate(String content) {
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("translate", "" + messageId + ",网络请求翻译," + "content:" + content);
                                }
                                // The caller is notified first, then the id is cleared, and the
                                // store write is queued last.
                                translateCallBack.translate(content);
                                mTranslatingList.remove(messageId);
                                // The store write is posted as its own task, so it runs after this
                                // callback and the caller's redraw have finished.
                                post(() -> {
                                    WNIMDBUtil.addMessageTranslate(chatId, messageId, language, content);
                                });
                            }

                            @Override
                            public void onFail(String e) {
                                // A malformed or empty network response is passed on as onFail,
                                // and the id is cleared so a later bind can try again.
                                translateCallBack.onFail(e);
                                mTranslatingList.remove(messageId);
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("translate", "" + messageId + ",网络翻译异常," + "e:" + e);
                                }
                            }

                            @Override
                            public void onError(String e) {
                                // A network error is passed on as onError, with the same clearing
                                // of the id.
                                translateCallBack.onError(e);
                                mTranslatingList.remove(messageId);
                                if (IMServiceManager.mIsWOWNOWIMDebug) {
                                    Log.d("translate", "" + messageId + ",网络翻译异常," + "e:" + e);
                                }
                            }

                        });
                    } else {
                        // A non-null store result of any other type matches neither branch, so no
                        // callback fires and the id stays in mTranslatingList.
                        if (bean instanceof WNIMMessageTranslate) {
                            if (IMServiceManager.mIsWOWNOWIMDebug) {
                                Log.d("translate", "" + messageId + ",数据库存在，直接返回翻译," + "content:" + content);
                            }
                            // A stored translation is returned without a network call.
                            translateCallBack.translate(((WNIMMessageTranslate) bean).content);
                            mTranslatingList.remove(messageId);
                        }
                    }
                });
            }

            @Override
            public void error(String e) {
                // A store error is reported directly as onError; no network fallback is attempted.
                mTranslatingList.remove(messageId);
                translateCallBack.onError(e);
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("translate", "" + messageId + ",数据库翻译异常," + "e:" + e);
                }
            }
        });
    }


    /**
     * Sends one translation request and maps its outcome onto the three callbacks. translate
     * receives a non-empty text, onFail covers a malformed or empty response, and onError covers a
     * failed request stream. Only the first entry of the translations list is read.
     */
    private void translateNet(String content, String language, TranslateCallBack translateCallBack) {
        BaseLoader.Companion.getInstance().translation(content, language).subscribe(new Observer<BaseResponse<TranslationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<TranslationBean> translationBeanBaseResponse) {
                String translatedText = null;
                // Any break in the chain (no data, empty translations list, null field) lands here
                // and reports onFail. The method then returns, so onFail is reported only once.
                try {
                    translatedText = translationBeanBaseResponse.getData().getData().getTranslations().get(0).getTranslatedText();
                } catch (Exception e) {
                    translateCallBack.onFail(e.getMessage());
                    return;
                }
                // For example, a response whose first entry has an empty translatedText reports
                // onFail("empty") rather than translate.
                if (translatedText != null && !translatedText.isEmpty()) {
                    translateCallBack.translate(translatedText);
                } else {
                    translateCallBack.onFail("empty");
                }
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() may be null, in which case callers receive null as the error text.
                translateCallBack.onError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Redraws only in QUANERA view mode. In every other mode a bind leaves the cleared view
     * unchanged.
     */
    private void showText() {
        if (IMServiceManager.mIsWOWNOWIMView) {
            showTextV3();
        }
    }

    /**
     * Rebuilds the whole bubble for the bound message. First it resets the shared views. Then it
     * takes content from the JSON "text" field and translatedText from the "ex" object, which may
     * hold a call label or reply text keyed by language. Next it draws either the automatic or the
     * manual translation state. Last, it may replace the text bubble with a link card or an order
     * card described by "ex".
     */
    private void showTextV3() {
        // Text and icons are cleared first because the view is reused for other messages; the
        // early return below for a null message therefore leaves the bubble empty.
        item_base_all_in.setVisibility(View.VISIBLE);
        mChatText.setCompoundDrawables(null, null, null, null);
        mChatText.setText("");
        if (mMaxMessageV3 == null) return;
        if (mItemPos == 1) {
            igv_lang_tran.setVisibility(View.GONE);
        } else {
            igv_lang_tran.setVisibility(View.GONE);
        }
        // After these assignments both fl_message and item_txt_all end with WRAP_CONTENT width,
        // because the MATCH_PARENT value on layoutParams1 is overwritten before it is applied.
        FrameLayout fl_message = mItemView.findViewById(R.id.fl_message);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fl_message.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) item_txt_all.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        fl_message.setLayoutParams(layoutParams);
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        item_txt_all.setLayoutParams(layoutParams1);
        // Defaults to the plain text bubble with both cards hidden; the card checks at the end may
        // reverse this.
        mChatTextNotification.setVisibility(View.GONE);
        cl_message.setVisibility(View.VISIBLE);
        cl_card.setVisibility(View.GONE);
        cl_card_order.setVisibility(View.GONE);
        // Captured before any asynchronous work, so the translation callback can tell whether the
        // view has since been rebound to another message.
        long currentMessageId = mMaxMessageV3.messageId;
        String content = "";
        String translatedText = "";
        if (!TextUtils.isEmpty(mMaxMessageV3.content)) {
            try {
                // Any JSON error in this block is swallowed, leaving content and translatedText as
                // far as they got. For example, content
                // {"text":"hi","ex":"{\"type\":\"voiceCall\"}"} in a group chat makes both strings
                // the phone-call label, while in a single chat only translatedText gets it and
                // content stays "hi".
                JSONObject textObject = new JSONObject(mMaxMessageV3.content);
                content = textObject.optString("text", "");
                if (textObject.has("ex")) {
                    // "ex" is read as a string and parsed a second time, so it has to hold JSON
                    // object text.
                    String exextension = textObject.optString("ex");
                    JSONObject exObject = new JSONObject(exextension);
                    if (exObject.has("type")) {
                        if (exObject.optString("type").equals("voiceCall")) {
                            translatedText = getResources().getString(R.string.im_message_type_phone_call);
                            // outside single chats the call text replaces the message text
                            if (mMaxMessageV3.chatType != MessageRequest.ChatType.SINGLE.getValue()) {
                                content = translatedText;
                            }
                        }
                    }
                    // Language-keyed texts inside "ex" are used only in auto-translate single
                    // chats. If the sender's "language" matches the app language, the original
                    // content counts as translated. Otherwise the entry stored under the app
                    // language's key is taken if it exists. For example, with app language "zh-CN"
                    // and ex {"language":"en-US","zh-CN":"X"}, translatedText becomes "X".
                    if (IMServiceManager.mIsAutoTranslate && mMaxMessageV3.chatType == MessageRequest.ChatType.SINGLE.getValue()) {
                        //自动翻译要处理翻译问题
                        if (exObject.has("language")) {


                            String lang = ChatManager.getInstance().lang;
                            if (Objects.equals(lang, "zh-CN")) {
                                if (exObject.optString("language").equals("zh-CN")) {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",发送的语言和接收一致-中文:" + content);
                                    }
                                    translatedText = content;
                                } else if (exObject.has("zh-CN")) {
                                    translatedText = exObject.getString("zh-CN");
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",展示快捷回复的中文文案:" + translatedText);
                                    }
                                }
                            } else if (Objects.equals(lang, "km-KH")) {
                                if (exObject.optString("language").equals("km-KH")) {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",发送的语言和接收一致-柬文:" + content);
                                    }
                                    translatedText = content;
                                } else if (exObject.has("km-KH")) {
                                    translatedText = exObject.getString("km-KH");
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",展示快捷回复的柬文文案:" + translatedText);
                                    }
                                }
                            } else {
                                // Any app language other than zh-CN and km-KH, including unknown
                                // ones, is handled as English.
                                if (exObject.optString("language").equals("en-US")) {
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",发送的语言和接收一致-英文:" + content);
                                    }
                                    translatedText = content;
                                } else if (exObject.has("en-US")) {
                                    translatedText = exObject.getString("en-US");
                                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                                        Log.d("translate", "" + currentMessageId + ",展示快捷回复的英文文案:" + translatedText);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        //自动翻译的时候要处理翻译问题 先不管群聊
        if (IMServiceManager.mIsAutoTranslate && mMaxMessageV3.chatType == MessageRequest.ChatType.SINGLE.getValue()) {
            //说明自动翻译有数据了,需要主动展示
            if (!translatedText.isEmpty()) {
                // A supplied text wins: it replaces the original, both translation labels are
                // hidden, and the return also skips the card handling below.
                mChatText.setText(translatedText);
                tvTransilatOriginal.setVisibility(View.GONE);
                tvTranslated.setVisibility(View.GONE);
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("translate", "" + currentMessageId + ",自动翻译-发送的语言和接收一致:" + translatedText);
                }
                return;
            } else {
                //自动翻译不用处理以及失败
                tvTransilatOriginal.setOnClickListener(null);
                // With no supplied text, the original is shown and the label's initView click
                // handler is removed; on this path the label only ever shows the translation
                // itself, never a toggle.
                tvTransilatOriginal.setVisibility(View.GONE);
                tvTranslated.setVisibility(View.GONE);
                mChatText.setText(content);
                // mItemPos 0 returns here, which skips translation and the card handling at the
                // end.
                if (mItemPos == 0) {
                    //自己的消息不用自动翻译
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("translate", "" + currentMessageId + ",自己发的不用翻译:" + content);
                    }
                    return;
                } else {
                    //说明是接收的消息需要自动翻译
                    if (ChatMessageAdapter.mTransMap.containsKey("" + mMaxMessageV3.messageId) && tvTransilatOriginal.getTag().toString().equals("2")) {
                        //说明已经翻译过了,本地存在直接展示,不用logo默认显示查看翻译
                        if (IMServiceManager.mIsWOWNOWIMDebug) {
                            Log.d("translate", "" + currentMessageId + ",内存已经存在翻译，不用触发数据或者网络翻译:" + content);
                        }
                        // A cached translation with tag "2" is shown in the label under the
                        // original, with no store or network lookup.
                        tvTransilatOriginal.setVisibility(View.VISIBLE);
                        igv_translate_original_line.setVisibility(View.GONE);
                        tvTransilatOriginal.setText(ChatMessageAdapter.mTransMap.get("" + mMaxMessageV3.messageId));
                    } else {
                        String lang = BaseLoader.Companion.getInstance().getLang_en();
                        switch (ChatManager.getInstance().lang) {
                            case "en-US":
                                lang = BaseLoader.Companion.getInstance().getLang_en();
                                break;
                            case "zh-CN":
                                lang = BaseLoader.Companion.getInstance().getLang_zh();
                                break;
                            case "km-KH":
                                lang = BaseLoader.Companion.getInstance().getLang_km();
                                break;
                        }
                        // Without the chat activity instance there is no chat id, so the label
                        // stays hidden and the card handling is skipped.
                        if (ChatBaseActivity.mInstacn == null) return;
                        // The original content is sent, not the currently displayed text; the call
                        // returns at once, and the card handling below runs before any result
                        // arrives.
                        translate(ChatBaseActivity.mInstacn.mChatId, mMaxMessageV3.messageId, content, lang, new TranslateCallBack() {
                            @Override
                            public void translate(String content) {
                                // The result is stored under the id captured at bind time and is
                                // drawn only if the view still shows that message.
                                ChatMessageAdapter.mTransMap.put("" + currentMessageId, content);
                                if (mMaxMessageV3 == null || mMaxMessageV3.messageId != currentMessageId) return;
                                tvTransilatOriginal.setTag("2");
                                tvTransilatOriginal.setText(content);
                                tvTransilatOriginal.setVisibility(View.VISIBLE);
                                igv_translate_original_line.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFail(String e) {
                                // A failed lookup hides the label and leaves the original text in
                                // place.
                                tvTransilatOriginal.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(String e) {
                                tvTransilatOriginal.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        } else {
            // Outside auto-translate single chats the label works as a toggle. tvTranslated shows
            // whenever mTransMap holds this id, and tag "2" swaps in the cached translation with a
            // "view original" caption. For example, with id 42 cached and tag "1", the original
            // shows with tvTranslated visible and a "see translation" caption.
            tvTranslated.setVisibility(ChatMessageAdapter.mTransMap.containsKey("" + mMaxMessageV3.messageId) ? View.VISIBLE : View.GONE);
            if (ChatMessageAdapter.mTransMap.containsKey("" + mMaxMessageV3.messageId) && tvTransilatOriginal.getTag().toString().equals("2")) {
                mChatText.setText(ChatMessageAdapter.mTransMap.get("" + mMaxMessageV3.messageId));
                tvTransilatOriginal.setText(mContext.getString(R.string.view_original_text));
                igv_translate_original_line.setVisibility(View.VISIBLE);
            } else {
                mChatText.setText(content);
                tvTransilatOriginal.setText(mContext.getString(R.string.see_a_translation));
                igv_translate_original_line.setVisibility(View.VISIBLE);
            }
        }
        String extension = "";

        // Re-reads "ex" as raw text for the card checks; a missing field or invalid JSON returns
        // with the text bubble as drawn.
        if (!TextUtils.isEmpty(mMaxMessageV3.content)) {
            try {
                JSONObject textObject = new JSONObject(mMaxMessageV3.content);
                extension = textObject.optString("ex", "");
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(extension)) return;
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("showText", "extension:" + extension);
        }
        // The link card is chosen by substring tests on the raw "ex" text, so the four words may
        // appear anywhere in it. The fields are then read from "ex.data"; a missing field throws,
        // which stops the filling at that point while the card stays visible and the text is
        // hidden.
        if (extension.contains("image") && extension.contains("title") && extension.contains("content") && extension.contains("link")) {
            igv_lang_tran.setVisibility(View.GONE);
            cl_message.setVisibility(View.GONE);
            cl_card.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(extension);
                JSONObject data = jsonObject.getJSONObject("data");
                String image = data.getString("image");
                String title = data.getString("title");
                String cntent = data.getString("content");
                String link = data.getString("link");

                // Glide is bound to this view, so the load follows the view's lifecycle.
                Glide.with(this).load(image).into(igv_cover);
                txt_title.setText(title);
                txt_content.setText(cntent);
                // A copy is needed because extension is assigned twice and so cannot be captured
                // by the lambda.
                String cardExtension = extension;
                cl_card.setOnClickListener(v -> {
                    ChatManager.getInstance().onClickMesageCard(link, cardExtension);
                });
            } catch (JSONException e) {
            }

        } else if (extension.contains("type")) {
            String type = "";
            try {
                JSONObject jsonObject = new JSONObject(extension);
                type = jsonObject.optString("type", "");
            } catch (JSONException e) {
            }
            if (type.equals(IMMessageCard.TYPE_ORDER)) {
                igv_lang_tran.setVisibility(View.GONE);
                cl_message.setVisibility(View.GONE);
                cl_card_order.setVisibility(View.VISIBLE);
                // The close and send controls of the order card are hidden inside a chat bubble.
                igv_close_order.setVisibility(View.GONE);
                txt_order_send.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(extension);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String storeLogo = data.getString("storeLogo");
                    RequestOptions requestOptions = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(360));
                    Glide.with(mContext).load(storeLogo).apply(requestOptions).into(igv_icon_order);

                    String storeName = data.getString("storeName");
                    txt_name_order.setText(storeName);

                    String orderStatusDesc = data.getString("orderStatusDesc");
                    txt_status_order.setText(orderStatusDesc);

                    String goodsIcon = data.getString("goodsIcon");
                    RequestOptions requestOptions1 = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(8)));
                    Glide.with(mContext).load(goodsIcon).apply(requestOptions1).into(igv_good_order);

                    String goodsDesc = data.getString("goodsDesc");
                    txt_good_name.setText(goodsDesc);

                    String orderTime = data.getString("orderTime");
                    txt_order_time.setText(orderTime);

                    // The "total" field is shown as-is as the price text, with no formatting.
                    String amount = data.getString("total");
                    txt_order_price.setText(amount);

                    String link = data.getString("link");
                    String cardExtension = extension;
                    cl_card_order.setOnClickListener(v -> {
                        ChatManager.getInstance().onClickMesageCard(link, cardExtension);
                    });
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Builds a dialog in code with Copy, a divider and Cancel rows, and shows it on the context of
     * mChatText; the cast means that context must be an Activity.
     */
    private void longClickV2() {
        CustomDialog customDialog = new CustomDialog();
        LinearLayout linearLayout = new LinearLayout(mChatText.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textViewCopy = new TextView(mChatText.getContext());
        textViewCopy.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15));
        textViewCopy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        textViewCopy.setTextColor(mChatText.getContext().getResources().getColor(R.color.color_333333));
        textViewCopy.setBackgroundColor(mChatText.getContext().getResources().getColor(R.color.color_white));
        textViewCopy.setText(mContext.getResources().getString(R.string.message_base_copy));
        textViewCopy.setGravity(Gravity.CENTER);
        textViewCopy.setOnClickListener(v -> {
            customDialog.dismiss();
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies what mChatText displays right now, which is the translation when one has
            // replaced the original.
            ClipData clipData = ClipData.newPlainText("txt", mChatText.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showVerboseToast(mContext.getString(R.string.message_base_copy_success));
        });
        linearLayout.addView(textViewCopy, layoutParams);
        ImageView igvLine = new ImageView(mChatText.getContext());
        igvLine.setBackgroundResource(R.drawable.line_bg);
        linearLayout.addView(igvLine, layoutParams);
        TextView textView = new TextView(mChatText.getContext());
        // The Cancel row has no bottom padding, unlike the Copy row.
        textView.setPadding(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        textView.setTextColor(mChatText.getContext().getResources().getColor(R.color.color_black));
        textView.setBackgroundColor(mChatText.getContext().getResources().getColor(R.color.color_white));
        textView.setText(mContext.getResources().getString(R.string.cancel));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(v -> {
            customDialog.dismiss();
        });
        linearLayout.addView(textView, layoutParams);
        customDialog.setCustomView(linearLayout);
        customDialog.showDialog((Activity) mChatText.getContext());
    }

    /**
     * Outcome of translate and translateNet. translate carries the translated text, onFail a
     * malformed or empty response, and onError a request or store error.
     */
    interface TranslateCallBack {
        void translate(String content);

        void onFail(String str);

        void onError(String str);
    }

    /**
     * A public nested contract with four callbacks, of which waitToSy is the only one returning a
     * value: a boolean for a given wallet string.
     */
    public interface SyNotificationCallBack {
        /**
         * 同步UI的操作
         */
        void updateSy(QUANERAUser userV2);

        /**
         * Returns a boolean answer for the given wallet string; no code in this class calls it.
         */
        boolean waitToSy(String wallet);

        /**
         * 同步流程结束的回调方法
         */
        void completeSy(Object object);

        /**
         * Receives an error message as a plain string.
         */
        void error(String e);
    }
}
