/*
 * Gives tab pages a fixed setup order and helpers. The inflated layout is kept as rootView so that
 * fvbi can look up views in it, and toClass starts another screen from the hosting activity.
 */
package com.hfd.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base tab page: inflates setLayout(), then calls initView(), initClick() and initData() in that
 * order once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(setLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs only after onCreateView has stored rootView, so fvbi works in all three init
        // methods.
        initView();
        initClick();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initClick();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    public <T extends View> T fvbi(int id) {
        // Calling this before onCreateView, while rootView is still null, throws
        // NullPointerException.
        return (T) rootView.findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        // Call this only while the fragment is attached, because getActivity() returns null
        // otherwise.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
