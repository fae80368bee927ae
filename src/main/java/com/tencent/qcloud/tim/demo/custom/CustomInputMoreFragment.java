/*
 * Shows a grid of extra chat input actions and relays picker results back to one callback. A
 * caller passes the action list with setActions and a callback with setCallback. initData fills
 * the grid once both the list and the bound view exist, whichever arrives last. Each tapped cell
 * runs the click listener of the matching action unit. onActivityResult turns successful results
 * for the handled request codes into onSuccess calls.
 */
package com.tencent.qcloud.tim.demo.custom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.widget.MyGridView;
import com.bellatra.lrapp.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.ActionsGridViewAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

public class CustomInputMoreFragment extends BaseInputFragment {

    /**
     * Public so the code that launches the file or photo picker can use the same codes that
     * onActivityResult matches on.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_CODE_PHOTO = 1012;
    @BindView(R.id.gv_more)
    MyGridView gv_more;
    private IUIKitCallBack mCallback;

    List<InputMoreActionUnit> mInputMoreList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_custom_input_more, container, false);
        ButterKnife.bind(this, view);
        // If setActions ran before the view existed, its initData call was skipped because gv_more
        // was still null, so the grid is filled here.
        if (!mInputMoreList.isEmpty()) {
            initData();
        }
        return view;
    }

    public void setActions(List<InputMoreActionUnit> mInputList) {
        mInputMoreList = mInputList;
        if (gv_more != null) {
            initData();
        }
    }


    private void initData() {
        gv_more.setSelector(com.tencent.qcloud.tim.uikit.R.color.transparent);
        gv_more.setAdapter(new ActionsGridViewAdapter(getActivity(), mInputMoreList));
        gv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes straight into the list given to the adapter, so
                // tapping cell 2 runs the listener of the third action unit.
                mInputMoreList.get(position).getOnClickListener().onClick(view);
            }
        });
    }


    public void setCallback(IUIKitCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK returns without calling the callback. Request codes other
        // than the three cases below are ignored.
        switch (requestCode) {
            case REQUEST_CODE_FILE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                Uri uri = data.getData();
                if (mCallback != null) {
                    mCallback.onSuccess(uri);
                }
                break;
            case REQUEST_CODE_PHOTO:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                uri = data.getData();
                if (mCallback != null) {
                    mCallback.onSuccess(uri);
                }
                break;
            // camera capture result
            case 161:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (mCallback != null) {
                    // No Uri is passed in this case, so the callback receives null as its success
                    // value.
                    mCallback.onSuccess(null);
                }
                break;
        }
    }

}
