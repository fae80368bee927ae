/*
 * Shows clubs as a single-choice list, where index holds the selected row position. Binding fills
 * in the name and signature, gives the row at index the selected background and gives every other
 * row the unselected one. Tapping a row other than the selected one moves index there, reports
 * that club to the CallBack and redraws every row. Tapping the selected row does nothing.
 */
package com.capgemini.app.ui.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.ClubBean;
import com.bellatra.lrapp.R;

import java.util.List;

public class TopicClubSelectAdatper extends RecyclerView.Adapter<TopicClubSelectAdatper.ViewHolder> {

    List<ClubBean> list;

    public List<ClubBean> getList() {
        return list;
    }

    public void setList(List<ClubBean> list) {
        this.list = list;
    }

    public TopicClubSelectAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_des)
        TextView tv_des;

        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the last bind. notifyDataSetChanged repaints both
                    // the old and the new row, so only one row shows the selected background.
                    if (index != postion) {
                        index = postion;
                        if (callBack != null) {
                            // The callback fires before the redraw is requested, and only when the
                            // selection changes.
                            callBack.select(list.get(postion));
                        }
                        notifyDataSetChanged();
                    }

                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_club_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPostion(position);
        ClubBean data = list.get(position);

        holder.tv_name.setText(data.getClubName());
        holder.tv_des.setText(data.getClubSignature());

        if (index == position) {
            holder.lay.setBackgroundResource(R.drawable.topic_club_select_on_bg);
        } else {
            holder.lay.setBackgroundResource(R.drawable.topic_club_select_un_bg);
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Starts at 0, so the first row is drawn as selected before any tap, without the callback
     * being called for it.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    /**
     * setIndex does not notify, so a changed value shows only after the caller refreshes the list;
     * -1 would leave no row highlighted.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(ClubBean data);
    }
}
