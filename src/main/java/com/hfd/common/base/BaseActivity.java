/*
 * Gives screens a fixed setup order and small helpers: a typed view lookup, starting another
 * screen with optional extras, and one loading dialog per screen, shown by showDialog and hidden
 * by dissmiss.
 */
package com.hfd.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: onCreate sets the layout from setLayout(), then calls setView(), setData() and
 * setClick() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setView runs, because the view lookups there need the
        // inflated views.
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller, and an unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T fvbi(int id) {
        return (T) findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        // The dialog is created once and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Showing a dialog over a finishing screen is skipped.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dissmiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
