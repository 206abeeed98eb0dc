/*
 * Search box built from an inflated layout with an input field, a clear icon and a cancel text,
 * all three exposed through getters. Attributes read in the constructor set the hint, the texts,
 * the icon and the text styles. initListener then wires the behaviour: cancel and clear both empty
 * the field, the clear icon shows only while the field has text, and the Enter key hands the
 * trimmed text to the search listener.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import commons.android.app.chaosource.uinorm_library.R;

public class SearchBar extends ConstraintLayout {

    Context mContext;
    EditText searchEdt;
    TextView cancelTv;
    ImageView clearIv;
    String searchHint;
    int searchHintId;
    int clearResId;
    String cancelTx;
    int cancelTxId;
    int cancelTcStyle;
    int searchEdtStyle;
    /**
     * Optional; Enter presses are dropped silently while it is null. The interface is
     * package-private, so only classes in this package can implement it.
     */
    ISearchListener iSearchListener;

    public EditText getSearchEdt() {
        return searchEdt;
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    public ImageView getClearIv() {
        return clearIv;
    }

    public SearchBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so attributes are always read
        // there before the views are built.
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attrs, every field keeps its default null or 0, and initView applies none of
        // them.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
            searchHint = ta.getString(R.styleable.SearchBar_sb_searchHint);
            // The same attribute is read twice: a literal string gives text with an id of 0, while
            // a resource reference gives a non-zero id that initView applies after the text. The
            // cancel text works the same way.
            searchHintId = ta.getResourceId(R.styleable.SearchBar_sb_searchHint, 0);
            clearResId = ta.getResourceId(R.styleable.SearchBar_sb_clearRes, 0);
            cancelTx = ta.getString(R.styleable.SearchBar_sb_cancelTx);
            cancelTxId = ta.getResourceId(R.styleable.SearchBar_sb_cancelTx, 0);
            cancelTcStyle = ta.getResourceId(R.styleable.SearchBar_sb_cancelTvStyle, 0);
            searchEdtStyle = ta.getResourceId(R.styleable.SearchBar_sb_searchEdtStyle, 0);
            ta.recycle();
        }
        // initView must run before initListener, which attaches listeners to the views initView
        // finds.
        initView(context);
        initListener();
    }

    private void initListener() {

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text fires afterTextChanged, which hides the clear icon.
                searchEdt.setText("");
            }
        });

        clearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdt.setText("");
            }
        });


        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, spaces included, shows the clear icon while typing.
                if (s.length() > 0) {
                    clearIv.setVisibility(VISIBLE);
                } else {
                    clearIv.setVisibility(GONE);
                }
            }
        });

        searchEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the text is trimmed first, so a field holding only spaces hides the
                // icon; losing focus always hides it.
                if (hasFocus && searchEdt.getText().toString().trim().length() > 0) {
                    clearIv.setVisibility(VISIBLE);
                } else {
                    clearIv.setVisibility(GONE);
                }
            }
        });

        // 输入内容后，点击软键盘，搜索
        searchEdt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (null != iSearchListener) {
                        iSearchListener.search(searchEdt.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still gets its own
                // Enter handling after the search call.
                return false;
            }
        });
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this with attach set to false builds the root's layout params for a
        // ConstraintLayout without adding it; addView at the end adds it with those params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.widget_search_bar, this, false);
        searchEdt = rootView.findViewById(R.id.search_tv);
        cancelTv = rootView.findViewById(R.id.cancel_tv);
        clearIv = rootView.findViewById(R.id.clear_iv);
        if (null != cancelTx) {
            cancelTv.setText(cancelTx);
        }
        if (cancelTxId != 0) {
            cancelTv.setText(mContext.getString(cancelTxId));
        }
        if (null != searchHint) {
            searchEdt.setHint(searchHint);
        }
        if (searchHintId != 0) {
            searchEdt.setHint(searchHintId);
        }
        if (clearResId != 0) {
            clearIv.setImageResource(clearResId);
        }
        // Styles are applied after the texts; a text appearance changes only how text looks, so
        // the texts set above stay.
        if (cancelTcStyle != 0) {
            cancelTv.setTextAppearance(mContext, cancelTcStyle);
        }
        if (searchEdtStyle != 0) {
            searchEdt.setTextAppearance(mContext, searchEdtStyle);
        }

        addView(rootView);
    }

    public void setiSearchListener(ISearchListener iSearchListener) {
        this.iSearchListener = iSearchListener;
    }

    interface ISearchListener {
        void search(String searchType);
    }
}
