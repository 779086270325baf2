/*
 * Shows a web page inside the app under a title bar. BaseActivity calls setView, which finds the
 * WebView and sets the title, then setData, which picks the address to load, then setClick, which
 * makes the back button finish the screen.
 */
package com.hfd.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hfd.common.R;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.Url;

/**
 * Web page with a back button and the "title" extra as title. It loads the "url" extra, or with a
 * "linkFlag" extra the maker's agreement page for that flag.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setView() {
        webView = fvbi(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        TextView tvTitle = fvbi(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void setData() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, linkFlag stays null and the plain url branch is taken.
        String linkFlag = extras == null ? null : extras.getString("linkFlag");
        if (TextUtils.isEmpty(linkFlag)) {
            webView.loadUrl(getIntent().getStringExtra("url"));
            return;
        }
        // The remaining extras become query parameters, missing strings as empty and a missing
        // agreementTimeoutMode as 0. For example, only linkFlag "privacy" gives
        // linkFlag=privacy&channel=&weishiAppId=&oaid=&agreementTimeoutMode=0 after the agreement
        // address.
        String url = Uri.parse(Url.agreement).buildUpon()
                .appendQueryParameter("linkFlag", linkFlag)
                .appendQueryParameter("channel", extras.getString("channel", ""))
                .appendQueryParameter("weishiAppId", extras.getString("weishiAppId", ""))
                .appendQueryParameter("oaid", extras.getString("oaid", ""))
                .appendQueryParameter("agreementTimeoutMode", String.valueOf(extras.getInt("agreementTimeoutMode")))
                .build().toString();
        webView.loadUrl(url);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
