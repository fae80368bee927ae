/*
 * Shows a scrollable list of market items, with a header avatar, a verified badge, a search bar
 * and a flag view. setData may run before or after the view exists: it keeps the list in a field,
 * and initData hands that field to a new adapter once the activity is created. The avatar is drawn
 * from the login state in updateHead and again on each resume. Tapping the avatar moves the host
 * HomePageActivity to another tab after a login check, and tapping the search bar opens the search
 * screen.
 */
package com.capgemini.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.bean.MarketBean;
import com.capgemini.app.ui.activity.ChargDetailsActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.SearchActivity;
import com.capgemini.app.ui.adatper.MarketAdapter;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MarketFragment extends Fragment implements View.OnClickListener{

    SwipeRecyclerView recyclerView;
    MarketAdapter mAdapter;
    CircleImageView ivHomeHead;
    ImageView ivSocial_v;
    /**
     * Holds the last non-empty list given to setData and stays null until one arrives.
     */
    List<MarketBean> list;
    /**
     * Stays null until onCreateView runs, so setFlag has no effect before then.
     */
    View flag;

    // Opens the details screen for a tapped item
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(getActivity(), ChargDetailsActivity.class);
            startActivity(intent);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market,null);
        recyclerView = view.findViewById(R.id.recycler_view);
        ivHomeHead = (CircleImageView) view.findViewById(R.id.iv_home_head);
        ivSocial_v = (ImageView)view.findViewById(R.id.iv_social_v);
        flag = view.findViewById(R.id.flag);
        View ll_home_search = view.findViewById(R.id.ll_home_search);
        ll_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("sActivityBlock", "LH001");
                AnimationUtil.openActivity(getActivity(), intent);
            }
        });
        // Avatar taps go to this fragment's own onClick below.
        ivHomeHead.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView and ivHomeHead are already bound when initData
        // uses them.
        initData();
    }

    private void initData() {
        updateHead();
        mAdapter = new MarketAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // If setData has not yet supplied items, list is still null here and that null is what the
        // adapter receives.
        mAdapter.setmDataList(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null or empty lists are ignored, so an earlier non-empty list stays shown. The adapter is
     * refreshed only if initData has already created it; otherwise the list waits in the field for
     * initData.
     */
    public void setData(List<MarketBean> list){
        if(list != null && list.size() > 0){
            this.list = list;
            if(null != mAdapter){
                mAdapter.setmDataList(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    public void updateHead() {
        // Returns early when the fragment has no attached activity.
        if (getActivity() == null) {
            return;
        }
        // Only a logged-in user gets the avatar loaded here; otherwise the image keeps whatever it
        // already shows.
        if (AppUtils.isNewLogin()) {
            Glide.with(this).load(AppUtils.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.avatar)).into(ivHomeHead);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike updateHead, an empty avatar value falls back to the built-in avatar and a
        // logged-out user also gets it, so every resume resets the header image. The badge
        // visibility changes only while logged in.
        if(AppUtils.isNewLogin()){
            if(!TextUtils.isEmpty(AppUtils.getAvatar())){
                Glide.with(this).load(AppUtils.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.avatar)).into(ivHomeHead);
            }else{
                Glide.with(this).load(R.mipmap.avatar).apply(new RequestOptions().placeholder(R.mipmap.avatar)).into(ivHomeHead);
            }
            if(AppUtils.getisShowV()){
                ivSocial_v.setVisibility(View.VISIBLE);
            }else{
                ivSocial_v.setVisibility(View.GONE);
            }
        }else{
            Glide.with(this).load(R.mipmap.avatar).apply(new RequestOptions().placeholder(R.mipmap.avatar)).into(ivHomeHead);
        }
    }

    /**
     * A call made before the view exists is dropped, not remembered for later.
     */
    public void setFlag(boolean is_Flag){
        if(null!=flag){
            if(is_Flag){
                flag.setVisibility(View.VISIBLE);
            }else{
                flag.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void onClick(View v) {
        startPersonalCenter();
    }

    private void startPersonalCenter() {
        // When the login check passes, the host activity, cast to HomePageActivity, is told to
        // select tab index 3.
        if(AppUtils.isLogin(getActivity(),"")){
            ((HomePageActivity)getActivity()).defaultTabSel(3,"");
        }
    }
}
