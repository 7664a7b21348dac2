/*
 * Hosts a single WebView built in code, with JavaScript and DOM storage turned on. The host loads
 * pages through loadUrl and steps back through the page history with goBack.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A WebView filling the fragment; the host loads the page and steps back in it.
 */
public class WebFragment extends Fragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // webView is assigned only here, so loadUrl and goBack must not be called before
        // onCreateView.
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void goBack() {
        // With no back history, the call does nothing and returns no result, so the host cannot
        // tell from it whether a step was taken.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super so that it releases its resources when the view
        // goes away. A new one is built if the view is created again.
        webView.destroy();
        super.onDestroyView();
    }
}
