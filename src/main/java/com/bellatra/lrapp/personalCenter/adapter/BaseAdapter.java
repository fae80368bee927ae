/*
 * Gives subclasses one LayoutInflater, created once from the constructor's context, for inflating
 * item views. Subclasses still implement all of the RecyclerView adapter methods themselves.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base that keeps an inflater of the given context for the item layouts.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }
}
