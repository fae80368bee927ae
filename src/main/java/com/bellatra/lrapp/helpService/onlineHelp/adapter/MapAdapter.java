/*
 * RecyclerView adapter that inflates item_maplist rows, each holding an address TextView found
 * once per holder. It reports six rows regardless of the list passed to the constructor. Binding
 * attaches only an empty click handler and does not set the address text.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;

import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.VH> {

	

	private List<String> mDatas;
	public MapAdapter(List<String> datas) {
		mDatas = datas;
	}
	
	
	public static class VH extends RecyclerView.ViewHolder
{

		
		public final TextView address;
		public VH(View itemView) {
			super(itemView);
			address=(TextView)itemView.findViewById(R.id.address);
		}

	}
	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with the parent so that layout params resolve, but not attached (false),
		// because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_maplist, parent, false);
		VH holder = new VH(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final VH holder, int positon) {
		// A new no-op listener replaces any earlier one each time a row is bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	@Override
	public int getItemCount() {
		return 6;
	}


	/**
	 * 点击事件
	 */
	private OnItemClickListener mOnItemClickListener;

	/**
	 * 长按事件
	 */
	private OnItemLongClickListener mOnItemLongClickListener;




	/**
	 * 设置点击
	 */
	public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * 设置长按点击
	 */
	public void setmOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		mOnItemLongClickListener = onItemLongClickListener;
	}
	
	
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);

	}


	/**
	 * 长按点击事件
	 *
	 */
	public interface OnItemLongClickListener {
		public void onItemLongClick(View view, int position);
	}

}
