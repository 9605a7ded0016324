/*
 * Builds PlayGameActivity with the two extras GameActivity puts in. It checks that the title shows
 * the name and that the WebView last loaded the given address with JavaScript enabled. It also
 * checks that a WebViewClient is set, so links stay in the view.
 */
package com.selvonia.pwp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    @Test
    public void showsNameAndLoadsGameWithJavaScript() {
        // The extras are keyed "strUrl" and "gameName"; a different key would leave the title
        // empty and load a null address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayGameActivity.class)
                .putExtra("strUrl", "http://api.games.example/weixingame/games/diandeng/index.html")
                .putExtra("gameName", "最强电灯");
        PlayGameActivity activity = Robolectric.buildActivity(PlayGameActivity.class, intent).setup().get();

        assertEquals("最强电灯",
                ((TextView) activity.findViewById(R.id.playgame_titleText)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.playgame_webview);
        assertEquals("http://api.games.example/weixingame/games/diandeng/index.html",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
