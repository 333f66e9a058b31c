package com.netflix.nfgsdk.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toolbar;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;

/** The views of the external link screen: a toolbar, and a flipper between a loading view and the web view. */
public final class ExternalWebBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar webToolbar;
    public final ViewFlipper flipper;
    public final WebView externalWebView;

    private ExternalWebBinding(LinearLayout root, Toolbar webToolbar, ViewFlipper flipper, WebView externalWebView) {
        this.root = root;
        this.webToolbar = webToolbar;
        this.flipper = flipper;
        this.externalWebView = externalWebView;
    }

    public static ExternalWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewFlipper flipper = new ViewFlipper(context);
        flipper.addView(new ProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebView webView = new WebView(context);
        flipper.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(flipper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (parent != null && attachToParent) parent.addView(root);
        return new ExternalWebBinding(root, toolbar, flipper, webView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
