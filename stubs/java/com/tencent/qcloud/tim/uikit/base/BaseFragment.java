package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

// Stands in for TUIKit's base fragment.
public class BaseFragment extends Fragment {
}
