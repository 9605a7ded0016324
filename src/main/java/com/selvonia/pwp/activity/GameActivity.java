/*
 * Shows a menu of games. Tapping one of the menu's layouts starts PlayGameActivity with that
 * game's page address and title as intent extras, under the keys strUrl and gameName. A back
 * handler closes the screen, and analytics session tracking runs in onResume and onPause.
 */
package com.selvonia.pwp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class GameActivity extends Activity {

    private String strUrl;
    private String gameName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);
    }

    /**
     * Click handler for the five game layouts: each view id picks one fixed address and display
     * name, and the receiving activity must read the same two extra keys.
     */
    public void onGameClick(View view) {
        switch (view.getId()) {
            case R.id.game_RLayout1:
                strUrl = "http://api.games.example/weixingame/games/mnbyg/index.html";
                gameName = "美女喵一个";
                break;
            case R.id.game_RLayout2:
                strUrl = "http://api.games.example/weixingame/games/se2/index.html";
                gameName = "看你有多色-双飞版";
                break;
            case R.id.game_RLayout3:
                strUrl = "http://api.games.example/weixingame/games/2048/index.html";
                gameName = "2048";
                break;
            case R.id.game_RLayout4:
                strUrl = "http://api.games.example/weixingame/games/diandeng/index.html";
                gameName = "最强电灯";
                break;
            case R.id.game_RLayout5:
                strUrl = "http://api.games.example/weixingame/games/shenjingmao2/index.html";
                gameName = "围住神经猫-基友版";
                break;
            default:
                break;
        }
        Intent playIntent = new Intent(GameActivity.this, PlayGameActivity.class);
        playIntent.putExtra("strUrl", strUrl);
        playIntent.putExtra("gameName", gameName);
        startActivity(playIntent);
    }

    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics library sees each visible session start and
        // end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
