/*
 * Shows one guide picture per page, taking the drawable resource id from its arguments so the page
 * survives recreation by the system.
 */
package com.capgemini.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bellatra.lrapp.R;

/**
 * 引导页：一页显示一张引导图
 */
public class GuideFragment extends Fragment {

    int resId;

    /**
     * For the system, which recreates the fragment from its arguments.
     */
    public GuideFragment() {
    }

    /**
     * The id is put in the arguments because the system rebuilds the fragment through the empty
     * constructor.
     */
    public GuideFragment(int resId) {
        this.resId = resId;
        Bundle args = new Bundle();
        args.putInt("resId", resId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // getArguments() must not be null; the id read here is the one shown.
        resId = getArguments().getInt("resId");
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        ivGuide.setImageResource(resId);
        return view;
    }
}
