/*
 * Lists plain strings in a RecyclerView and reports the tapped string to a CallBack. setList
 * stores the list by reference. onBindViewHolder writes the text and stores the position in the
 * holder. The holder's single click listener uses that position to fetch the string from the
 * current list when the row is tapped.
 */
package com.capgemini.app.ui.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;

import java.util.List;

/**
 * List of common phrases; tapping one reports its text.
 */
public class CommonMsgAdatper extends RecyclerView.Adapter<CommonMsgAdatper.ViewHolder> {

    List<String> list;

    public void setList(List<String> list) {
        this.list = list;
    }

    public CommonMsgAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;

        /**
         * Set on every bind; it is the only link from a reused holder back to its current row.
         */
        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            tv_msg = view.findViewById(R.id.tv_msg);
            tv_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The list is read at click time, so this returns whatever string now sits
                        // at the stored position.
                        callBack.select(list.get(postion));
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPostion(position);
        holder.tv_msg.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(String data);
    }
}
