package com.selvonia.pwp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Plays one HTML5 game: the page at the "strUrl" extra, titled with the "gameName" extra that
 * GameActivity puts in.
 */
public class PlayGameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playgame);

        String strUrl = getIntent().getStringExtra("strUrl");
        String gameName = getIntent().getStringExtra("gameName");

        TextView titleText = (TextView) findViewById(R.id.playgame_titleText);
        titleText.setText(gameName);

        WebView webView = (WebView) findViewById(R.id.playgame_webview);
        // WebView has JavaScript off by default; PlayGameActivityTest checks that it is on here.
        webView.getSettings().setJavaScriptEnabled(true);
        // The game's own links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(strUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each MobclickAgent.onResume here has a matching MobclickAgent.onPause in onPause; keep
        // the two calls together.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
