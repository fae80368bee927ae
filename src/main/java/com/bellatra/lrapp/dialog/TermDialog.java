/*
 * Shows a terms or privacy prompt with confirm and cancel buttons, turning document names in the
 * text into CustomUrlSpan links, and reports which button was pressed to an OnCloseListener before
 * dismissing. The constructors and chained setters only store values; onCreate inflates the layout
 * and initView reads them once, so setTitle, setPositiveButton and setNegativeButton must be
 * called before the dialog is first shown. initView picks one of three text modes: a fixed notice
 * with two links when webContentAgree is set, one link over the first bracketed title in content,
 * or plain content.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.capgemini.app.util.CustomUrlSpan;
import com.bellatra.lrapp.R;

public class TermDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private String title;
    private String content;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    String webTitle;
    String webTitleAgree;
    String webContent;
    /**
     * A non-null value selects the fixed-notice mode in initView; only the eight-argument
     * constructor sets it.
     */
    String webContentAgree = null;
    private RelativeLayout rlDialogTitle;
    LinearLayout btn_layout;

    public TermDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TermDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public TermDialog(Context context, int themeResId, String content,String title,String webContent,String webTitle, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.webTitle=webTitle;
        this.webContent=webContent;
        this.listener = listener;
        this.title = title;
        this.webContentAgree = null;
    }

    public TermDialog(Context context, int themeResId, String content,String title,String webContent,String webTitle,String webContentAgree,String webTitleAgree, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.webTitle=webTitle;
        this.webContent=webContent;
        this.webContentAgree=webContentAgree;
        this.webTitleAgree=webTitleAgree;
        this.listener = listener;
        this.title = title;

    }
    /**
     * Leaves content and every link field null, so initView falls through to plain text.
     */
    protected TermDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public TermDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TermDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public TermDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        rlDialogTitle = (RelativeLayout) findViewById(R.id.rl_dialog_title);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // In this mode content is ignored and the built-in notice text is shown instead.
        if(webContentAgree != null){

            String thisContent = "    尊敬的用户，感谢您使用我们的产品和服务。依据最新的法律法规、监管政策要求，我们更新了《隐私政策》，特向您推送本提示。\n" +
                    "我们更新的条款主要包括：\n" +
                    "  1、提示我们的产品和服务的相关功能\n" +
                    "  2、告知收集的具体用户个人信息及使用目的\n" +
                    "  3、采取措施保护用户个人信息\n" +
                    "  4、与第三方共享用户个人信息\n" +
                    "  5、查询、更正、删除、注销权利\n" +
                    "    您可通过阅读完整版《隐私政策》及《用户使用协议》了解详尽条款内容。";
            // Span offsets are counted from this seven-character anchor: the first bracketed name
            // starts right after it at i+7 and spans six characters to i+13, then one separator
            // character follows and the second bracketed name runs eight characters from i+14 to
            // i+22.
            int i = thisContent.indexOf("通过阅读完整版");

            SpannableString ss = new SpannableString(thisContent);
            // Links the first bracketed title, brackets included, to webContent.
            ss.setSpan(new CustomUrlSpan(mContext,webContent,"隐私政策"), i+7, i+13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Links the second bracketed title, brackets included, to webContentAgree.
            ss.setSpan(new CustomUrlSpan(mContext,webContentAgree,"用户使用协议"), i+14, i+22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentTxt.setText(ss);
            contentTxt.setTextSize(14);

        }else if(!TextUtils.isEmpty(content) && content.contains("《") && content.contains("》")){
            int i = content.toString().indexOf("《");
            int j = content.toString().indexOf("》");
            SpannableString ss = new SpannableString(content);
            // The span runs from the first opening bracket to one past the first closing bracket;
            // for content "请阅读《协议》", i is 3, j is 6 and the span covers 3 to 7.
            ss.setSpan(new CustomUrlSpan(mContext,webContent,webTitle), i, j+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentTxt.setText(ss);
            contentTxt.setTextSize(14);

        }else {
            contentTxt.setText(content);
            contentTxt.setTextSize(14);
        }

        // Without this movement method, taps on the URL spans would not reach them.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // Empty or unset button names keep the text from the layout.
        if (!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
        }

        // An empty title hides the whole title bar rather than showing an empty row.
        if (!TextUtils.isEmpty(title)){
            rlDialogTitle.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }else {
            rlDialogTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // For either button the listener is called first and the dialog is dismissed afterwards,
        // whether or not a listener is set.
        switch (v.getId()){
            case R.id.cancel:
                if (listener != null){
                    listener.onClick(this,false);
                }
                dismiss();
                break;
            case R.id.submit:
                if (listener!=null){
                    listener.onClick(this,true);
                }
                dismiss();
                break;
        }

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
