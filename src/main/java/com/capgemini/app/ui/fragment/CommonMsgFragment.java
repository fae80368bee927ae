/*
 * Shows a fixed list of twenty generated phrase strings and hands the tapped one to an optional
 * CommonMsgSelectCallback; the back button hands over null instead. Views are bound in
 * onCreateView. onActivityCreated sets the title, builds the adapter, turns off refresh and
 * load-more, then fills the list. The host installs the callback with setCommonMsgSelectCallback,
 * and while none is set, taps and back do nothing.
 */
package com.capgemini.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.capgemini.app.base.BaseFragmet;
import com.capgemini.app.ui.adatper.CommonMsgAdatper;
import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonMsgFragment extends BaseFragmet {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;
    /**
     * Created once per fragment instance and only ever appended to.
     */
    List<String> list = new ArrayList<>();
    CommonMsgAdatper adatper;
    CommonMsgSelectCallback commonMsgSelectCallback;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_msg, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setText("常用语");
        initRecycler();
        initSmartRefresh();
        // Appends entries 0 to 19, each the title text followed by its number. Every run of this
        // method adds twenty more to the same list.
        for (int i = 0; i < 20; i++) {
            list.add("常用语"+i);
        }
        // The adapter exists by now because initRecycler ran above.
        adatper.setList(list);
        adatper.notifyDataSetChanged();
    }

    private void initRecycler() {
        adatper=new CommonMsgAdatper();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line_bg), 2, 2));
        recyclerView.setAdapter(adatper);
        adatper.setCallBack(new CommonMsgAdatper.CallBack() {
            @Override
            public void select(String data) {
                // The null check makes the callback optional.
                if (commonMsgSelectCallback!=null){
                    commonMsgSelectCallback.select(data);
                }
            }
        });
    }

    private void initSmartRefresh() {
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Both gestures are off and every listener below is empty, so this layout never loads
        // anything.
        srlActivityDetail.setEnableLoadMore(false);//禁止底部加载更多
        srlActivityDetail.setEnableRefresh(false);//禁止顶部刷新
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });
        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (commonMsgSelectCallback!=null){
            commonMsgSelectCallback.select(null);
        }
    }
    public void setCommonMsgSelectCallback(CommonMsgSelectCallback commonMsgSelectCallback){
        this.commonMsgSelectCallback=commonMsgSelectCallback;
    }
    public interface CommonMsgSelectCallback{
         void select(String data);
    }
}
