/*
 * Opens GameActivity, clicks one game tile and checks that the click starts PlayGameActivity with
 * that game's address and name as extras. It then finds the back control by its text and checks
 * that clicking it finishes the screen.
 */
package com.selvonia.pwp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void tileStartsPlayerWithItsGameAndBackFinishes() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        // game_RLayout3 is the tile whose extras the asserts below expect: the 2048 page and the
        // name "2048".
        activity.findViewById(R.id.game_RLayout3).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://api.games.example/weixingame/games/2048/index.html",
                started.getStringExtra("strUrl"));
        assertEquals("2048", started.getStringExtra("gameName"));

        ArrayList<View> back = new ArrayList<View>();
        // findViewsWithText matches the visible label, so the test depends on the layout text
        // "返回", not on a view id.
        activity.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
