/*
 * Subclasses name their binding class as the type argument, and onCreate finds that class by
 * reflection and calls its static inflate(LayoutInflater). Ad helpers are created only when a
 * screen asks for them and only if it implements the matching interface. onDestroy releases
 * whichever helpers were created.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.adtakubase.helper.InsertAdUtil;
import com.renbevio.gaotiehcpcxs.adtakubase.helper.NativeAdUtil;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.insert.IAdInsertView;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.nativ.IAdNativeView;

import java.lang.reflect.ParameterizedType;

/**
 * Screen built from its view binding VB: onCreate inflates VB, sets it as content and calls
 * init(). Subclasses that implement IAdInsertView / IAdNativeView show ads through initInsert /
 * initNative.
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // VB is read from the direct superclass's type argument, so a subclass must extend
            // BaseBindActivity<SomeBinding> directly. A subclass of such a subclass, or a raw
            // type, makes this cast throw ClassCastException.
            Class<VB> cls = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // invoke gets null as its target because inflate is static; any reflective failure is
            // rethrown as IllegalStateException.
            mBinding = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(mBinding.getRoot());
        // init runs after setContentView, so findViewById in initNative can see the layout.
        init();
    }

    protected abstract void init();

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void initInsert(AppAdEnum adEnum) {
        // A screen that does not implement IAdInsertView gets no helper and no interstitial, with
        // no error.
        if (this instanceof IAdInsertView) {
            mInsertAdUtil = new InsertAdUtil(this);
            mInsertAdUtil.initInsert(adEnum);
        }
    }

    protected void initNative(AppAdEnum adEnum) {
        if (this instanceof IAdNativeView) {
            // The layout must contain native_ad_view and native_selfrender_view; a missing view is
            // passed on as null.
            ATNativeView nativeView = findViewById(R.id.native_ad_view);
            mNativeAdUtil = new NativeAdUtil(this, nativeView, findViewById(R.id.native_selfrender_view));
            mNativeAdUtil.initNative(adEnum);
        }
    }

    @Override
    protected void onDestroy() {
        // Each helper is null unless its init method ran, which is why both are checked.
        if (mInsertAdUtil != null) {
            mInsertAdUtil.onDestroy();
        }
        if (mNativeAdUtil != null) {
            mNativeAdUtil.onDestroy();
        }
        super.onDestroy();
    }
}
