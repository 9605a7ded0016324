/*
 * Tests MrActivity against a local SentenceServer on a free port, started before each test and
 * stopped after it. The static DataFetcher.baseUrl is pointed at that server in the meantime and
 * restored afterwards. open() builds the screen and pumps the main looper until the fetch's answer
 * clears the progress dialog. The tests then read labels, build list rows through the adapter and
 * click views to check the shown day, paging both ways, toasts for missing network, dialog
 * handling on destroy, and like counts.
 */
package com.selvonia.pwp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvonia.pwp.data.DataFetcher;
import com.selvonia.pwp.server.SentenceServer;
import com.selvonia.pwp.vo.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MrActivityTest {

    private final String serviceUrl = DataFetcher.baseUrl;
    private SentenceServer server;
    private MrActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so parallel runs don't clash.
        server = new SentenceServer(0);
        DataFetcher.baseUrl = server.localUrl(serviceUrl);
    }

    @After
    public void stopServer() {
        server.stop();
        DataFetcher.baseUrl = serviceUrl;
    }

    /** Opens MrActivity and runs the main looper until the fetch has come back. */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MrActivity.class).setup().get();
        // Up to 500 passes of 20 ms, about 10 s, each idling the main looper so a posted answer
        // can be handled; the assert then fails the test if the dialog never cleared.
        for (int i = 0; i < 500 && activity.pd != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(activity.pd);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        ListView list = (ListView) activity.findViewById(R.id.mr_contentList);
        // A null convertView makes the adapter build a fresh row, separate from any row the list
        // shows, so clicks and reads act on that returned view only.
        return list.getAdapter().getView(position, null, list);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsNewestDayAndItsSentences() throws Exception {
        open();

        // The newest day's date is split by Utils.getDate into the English month name and the
        // two-digit day, with getWeek giving its weekday character.
        assertEquals("December", text(R.id.mr_monthText));
        assertEquals("02", text(R.id.mr_dayText));
        assertEquals("三", text(R.id.mr_weekText));
        assertEquals(3, ((ListView) activity.findViewById(R.id.mr_contentList)).getAdapter().getCount());
        View first = row(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.mritem_numberText)).getText().toString());
        assertEquals("早起的鸟儿有虫吃，早起的虫儿被鸟吃。",
                ((TextView) first.findViewById(R.id.mritem_contentText)).getText().toString());
    }

    @Test
    public void serverDownToastsNetworkError() throws Exception {
        // With nothing listening, the fetch fails to connect. open() still requires pd to become
        // null, so the failure path must also clear the dialog.
        server.stop();
        open();

        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyWhileLoadingDismissesTheDialog() throws Exception {
        // Only create() runs, and the dialog is already showing because the fetch starts there.
        ActivityController<MrActivity> controller = Robolectric.buildActivity(MrActivity.class).create();
        ProgressDialog pd = controller.get().pd;
        assertTrue(pd.isShowing());

        controller.destroy();
        assertFalse(pd.isShowing());
        // The fetch still answers the destroyed screen, which must take it without the dialog.
        for (int i = 0; i < 500 && controller.get().mrBeanList.isEmpty(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().pd);
    }

    @Test
    public void failedAnswerGivesNoData() {
        // The server answers "failed" for any type other than Sentence, so this query makes
        // getData return null; the call runs synchronously on the test thread.
        DataFetcher.baseUrl = server.localUrl(serviceUrl.replace("type=Sentence", "type=Joke"));

        assertNull(DataFetcher.getData(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void nextStepsToOlderDaysAndTitleBackToNewer() throws Exception {
        Configuration.isMr = true;
        open();

        // Next steps one day older, from 02 to 01, and shows the hint toast. The second step to 30
        // November adds no toast, as the count of 1 shows, so the hint appears once.
        click(R.id.mr_nextButton);
        assertEquals("01", text(R.id.mr_dayText));
        assertEquals("点击顶部日期回上一天", ShadowToast.getTextOfLatestToast());
        click(R.id.mr_nextButton);
        assertEquals("November", text(R.id.mr_monthText));
        assertEquals("30", text(R.id.mr_dayText));
        assertEquals("一", text(R.id.mr_weekText));
        assertEquals("星期一的咖啡要加双份。",
                ((TextView) row(1).findViewById(R.id.mritem_contentText)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        click(R.id.mr_nextButton);
        click(R.id.mr_nextButton);
        click(R.id.mr_nextButton);
        // Two of these three clicks reach 29 and 28. By the last one there is no older day, so the
        // day stays at 28 and the limit toast shows.
        assertEquals("28", text(R.id.mr_dayText));
        assertEquals("只提供前30天内容", ShadowToast.getTextOfLatestToast());

        // The title steps one day newer: 28 goes to 29, then three more clicks pass 30 and 01 to
        // reach 02 December. A fifth click finds nothing newer, leaves 02 and toasts.
        click(R.id.mr_titleRLayout);
        assertEquals("29", text(R.id.mr_dayText));
        click(R.id.mr_titleRLayout);
        click(R.id.mr_titleRLayout);
        click(R.id.mr_titleRLayout);
        assertEquals("December", text(R.id.mr_monthText));
        assertEquals("02", text(R.id.mr_dayText));
        click(R.id.mr_titleRLayout);
        assertEquals("02", text(R.id.mr_dayText));
        assertEquals("已是最新内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkNavigationToastsAndBackFinishes() throws Exception {
        open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each navigation click toasts instead of stepping. The count of 2
        // shows the next-button hint toast is not shown as well, and the day stays at 02.
        shadowOf(cm).setActiveNetworkInfo(null);

        click(R.id.mr_nextButton);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        click(R.id.mr_titleRLayout);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("02", text(R.id.mr_dayText));

        click(R.id.mr_backButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeAndUnlikeChangeCountAndIcon() throws Exception {
        open();
        // Counts are read from the row's own texts, so each assert checks a rise of exactly one
        // from whatever the row showed first.
        View row = row(1);
        TextView likeText = (TextView) row.findViewById(R.id.mritem_likeText);
        TextView unlikeText = (TextView) row.findViewById(R.id.mritem_unlikeText);
        int likes = Integer.parseInt(likeText.getText().toString());
        int unlikes = Integer.parseInt(unlikeText.getText().toString());

        row.findViewById(R.id.mr_likeLLayout).performClick();
        assertEquals(String.valueOf(likes + 1), likeText.getText().toString());
        // getCreatedFromResId tells which drawable resource became the icon's background, here the
        // clicked-state image.
        assertEquals(R.drawable.like_click, shadowOf(
                ((ImageView) row.findViewById(R.id.mritem_likeImage)).getBackground()).getCreatedFromResId());

        row.findViewById(R.id.mr_unlikeLLayout).performClick();
        assertEquals(String.valueOf(unlikes + 1), unlikeText.getText().toString());
        assertEquals(R.drawable.unlike_click, shadowOf(
                ((ImageView) row.findViewById(R.id.mritem_unlikeImage)).getBackground()).getCreatedFromResId());
    }
}
