/*
 * Builds a paged emoji keyboard: the emoji code array is cut into pages of 13, each page becomes a
 * GridView inside the ViewPager, and a dot indicator follows the selected page. Tapping a cell
 * inserts its code into the EditText at the cursor. The delete cell appended to every page removes
 * the last one or two characters of the text. initEmoView must run once after the Activity's
 * layout holds the pager and the indicator, since both are looked up there.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.onlineHelp.emoji.EmoViewPagerAdapter;
import com.bellatra.lrapp.helpService.onlineHelp.emoji.EmoteAdapter;
import com.bellatra.lrapp.helpService.onlineHelp.wedgit.BottomDotIndicator;
import com.bellatra.lrapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:表情面板相关
 */

public class ChatEmoji {
    String[] emos;

    private BottomDotIndicator mDotIndicatorEmoji;
    private ViewPager pager_emo;
    private Activity mActivity;
    private EditText mEditText;
    /**
     * Emojis per page, kept as a double so the page-count division in initEmoView is not truncated
     * before Math.ceil.
     */
    private double pageEmojiNum=13.0;

    public ChatEmoji(Activity mActivity, EditText mEditText) {
        this.mActivity=mActivity;
        this.mEditText=mEditText;
    }

    public void initEmoView() {
        pager_emo=findViewById(R.id.pager_emo);
        mDotIndicatorEmoji=findViewById(R.id.dot_indicator_emoji);
        emos=mActivity.getResources().getStringArray(R.array.chat_emoji_list);
        // For example 30 codes give ceil(30 / 13.0) = 3 pages; an empty array gives 0 pages and no
        // grids.
        final int pageCount=(int) Math.ceil(emos.length/pageEmojiNum);

        LogUtils.error("pageCount====" + pageCount);
        mDotIndicatorEmoji.initViews(pageCount,15,10);

        List<View> views=new ArrayList<>();
        for (int i=0; i < pageCount; i++) {
            views.add(getGridView(i, pageCount));
        }

        pager_emo.setAdapter(new EmoViewPagerAdapter(views));
        pager_emo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mDotIndicatorEmoji != null)
                    mDotIndicatorEmoji.changePosition(position);
            }
        });

    }

    /**
     * 表情分页的GridView
     */
    private View getGridView(final int i, int pageCount) {
        View view=View.inflate(mActivity, R.layout.include_emo_gridview, null);
        GridView gridview= (GridView) view.findViewById(R.id.gridview);
        final ArrayList<String> mDatas=new ArrayList<>();
        int end;
        //最后一页表情处理
        if ((i + 1) == pageCount) {
            end=emos.length;
        } else {
            end=(int) ((i + 1) * pageEmojiNum);
        }
        for (int j=(int) (i * pageEmojiNum); j < end; j++) {
            mDatas.add(emos[j]);

            // The delete marker follows the page's last code, so a full page shows 14 cells.
            if (j == end - 1) {
                //每个页面末尾放置删除按钮
                mDatas.add("\\emoji_del");
            }
        }
        EmoteAdapter gridAdapter=new EmoteAdapter(mActivity, mDatas);
        gridview.setAdapter(gridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emojiCode=gridAdapter.getItem(position);

                try {
                    if (mEditText != null && !TextUtils.isEmpty(emojiCode)) {
                        int icon=mEditText.getSelectionStart();
                        CharSequence s="";
                        if (emojiCode.equals("\\emoji_del")) {
                            String src=mEditText.getText().toString();

                            boolean goToDelete=false;
                            String subStr="";
                            // Only the last two characters are checked, and only against this
                            // page's entries, so a two-character code from this page is removed
                            // whole; otherwise one character goes. With empty text the
                            // one-character branch throws, and the catch below swallows it.
                            if (src.length() > 1) {
                                subStr=src.substring(src.length() - 2);
                                for (int j=0; j < mDatas.size(); j++) {
                                    if (subStr.equals(mDatas.get(j))) {
                                        s=src.substring(0, src.length() - 2);
                                        goToDelete=true;
                                        break;
                                    }
                                }
                            }
                            if (!goToDelete) {
                                s=src.substring(0, src.length() - 1);
                            }

                        } else {
                            // Editable.insert edits the field's text in place and returns that
                            // same Editable, which is then set back as the text.
                            s=mEditText.getText().insert(icon, emojiCode);
                        }
                        mEditText.setText(s);
                        mEditText.requestFocus();
                        mEditText.setSelection(s.length());
                        Editable spannable=mEditText.getText();
                        if (spannable instanceof Spannable) {
                            // Places the cursor right after the code that was just inserted at the
                            // old cursor position.
                            Selection.setSelection((Spannable) spannable, icon + emojiCode.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
    /**
     * Unchecked cast to whatever view type the caller assigns to; a wrong type fails at the
     * assignment with ClassCastException.
     */
    private <T extends View> T findViewById(int id) {
        return (T) mActivity.findViewById(id);
    }

}
