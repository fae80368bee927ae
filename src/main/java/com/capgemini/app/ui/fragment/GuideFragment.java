/*
 * Shows one guide page: inflates the guide layout and displays the drawable whose resource id was
 * passed to the constructor.
 */
package com.capgemini.app.ui.fragment;

import android.annotation.SuppressLint;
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
@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {

    int resId;

    public GuideFragment(int resId) {
        this.resId = resId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        ivGuide.setImageResource(resId);
        return view;
    }
}
