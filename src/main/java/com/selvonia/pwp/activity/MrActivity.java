/*
 * Shows a daily list of entries one day at a time, with the date split into month, day and weekday
 * labels. getData shows a progress dialog and runs DataFetcher on a new thread. The thread posts a
 * message to a main-thread handler, which either fills the labels and adapter from the entry at
 * location or shows an error toast, then dismisses the dialog. After loading, the top title and
 * the next button step location down and up through the fetched list, reusing one adapter.
 */
package com.selvonia.pwp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvonia.pwp.bean.MrBean;
import com.selvonia.pwp.calendar.MrAdapter;
import com.selvonia.pwp.data.DataFetcher;
import com.selvonia.pwp.vo.Configuration;
import com.selvonia.pwp.vo.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MrActivity extends Activity {

    private TextView monthText;
    private TextView dayText;
    private TextView weekText;
    private ListView listView;
    private Handler handler;

    private MrAdapter mrAdapter;
    /**
     * Index into mrBeanList of the day on screen; 0 is the first fetched entry, and the next
     * button moves toward the end of the list.
     */
    private int location = 0;
    List<MrBean> mrBeanList = Collections.synchronizedList(new ArrayList<MrBean>());
    public ProgressDialog pd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr);
        monthText = (TextView) findViewById(R.id.mr_monthText);
        dayText = (TextView) findViewById(R.id.mr_dayText);
        weekText = (TextView) findViewById(R.id.mr_weekText);
        listView = (ListView) findViewById(R.id.mr_contentList);

        getData();
    }

    private void getData(){
        showProgressDialog(this, "加载中…");
        if (handler == null) {
            // Created without an explicit looper, so it binds to the thread calling getData, here
            // the main thread from onCreate, which lets handleMessage touch views; what 0 means
            // data loaded, any other value means an empty or missing result.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        monthText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 2));
                        dayText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 3));
                        weekText.setText(Utils.getWeek(mrBeanList.get(location).getDate()));
                        mrAdapter = new MrAdapter(mrBeanList.get(location).getMrItemList(), MrActivity.this);
                        listView.setAdapter(mrAdapter);
                    } else {
                        Toast.makeText(MrActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    if (pd != null) {
                        pd.dismiss();
                    }
                    // Cleared so the next showProgressDialog call builds a new dialog instead of
                    // reusing the dismissed one.
                    pd = null;
                }
            };
        }

        // 开线程加载数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                mrBeanList = DataFetcher.getData(MrActivity.this);
                // Both null and an empty list count as failure and send message 1.
                if (mrBeanList == null || mrBeanList.size() == 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    public void onNextClick(View view) {
        switch (view.getId()) {
            case R.id.mr_backButton:
                this.finish();
                break;

            case R.id.mr_titleRLayout:
                if (Utils.isNetworkConnected(this)) {
                    // Ignores taps until a load has succeeded and created the adapter.
                    if (mrAdapter == null || mrBeanList == null || mrBeanList.size() == 0) {
                        break;
                    }
                    location--;
                    // Stepping below the first entry is undone: at location 0 a tap sets -1, then
                    // back to 0, and a toast is shown instead of changing the list.
                    if (location < 0) {
                        location++;
                        Toast.makeText(this, "已是最新内容", Toast.LENGTH_SHORT).show();
                    } else {
                        monthText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 2));
                        dayText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 3));
                        weekText.setText(Utils.getWeek(mrBeanList.get(location).getDate()));
                        // Swaps the day's items into the existing adapter and scrolls to the top
                        // rather than creating a new adapter.
                        mrAdapter.setMrItemList(mrBeanList.get(location).getMrItemList());
                        mrAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                    }
                } else {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mr_nextButton:
                if (Utils.isNetworkConnected(this)) {
                    if (mrAdapter == null || mrBeanList == null || mrBeanList.size() == 0) {
                        break;
                    }
                    location++;
                    // With three entries and location 2, a tap makes location 3, which equals the
                    // size, so it is set back to 2 and only a toast appears.
                    if (mrBeanList.size() <= location) {
                        location--;
                        Toast.makeText(this, "只提供前30天内容", Toast.LENGTH_SHORT).show();
                    } else {
                        monthText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 2));
                        dayText.setText(Utils.getDate(mrBeanList.get(location).getDate(), 3));
                        weekText.setText(Utils.getWeek(mrBeanList.get(location).getDate()));
                        mrAdapter.setMrItemList(mrBeanList.get(location).getMrItemList());
                        mrAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        // Configuration.isMr works as a one-time flag: the hint toast shows after
                        // the first successful forward step and the flag is then cleared.
                        if (Configuration.isMr) {
                            Toast.makeText(this, "点击顶部日期回上一天", Toast.LENGTH_SHORT).show();
                            Configuration.isMr = false;
                        }
                    }
                } else {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void showProgressDialog(Context context, String message) {
        // Reuses an existing dialog; the message is reset on every call and outside taps cannot
        // dismiss it.
        if (pd == null) {
            pd = new ProgressDialog(context);
        }
        pd.setMessage(message);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        // Drops any pending load result so handleMessage cannot update views or show a toast after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
