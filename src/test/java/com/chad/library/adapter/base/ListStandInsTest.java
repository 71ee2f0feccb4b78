package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The BRVAH and SmartRefreshLayout stand-ins on real views. */
@RunWith(RobolectricTestRunner.class)
public class ListStandInsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] requests = new int[2];

    private RecyclerView show(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static class Provider extends BaseItemProvider<String, BaseViewHolder> {
        final int type;

        Provider(int type) {
            this.type = type;
        }

        @Override
        public int viewType() {
            return type;
        }

        @Override
        public int layout() {
            return type == 1 ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        }

        @Override
        public void convert(BaseViewHolder helper, String data, int position) {
            helper.setText(type == 1 ? android.R.id.text1 : android.R.id.text2, data + "@" + position);
        }
    }

    @Test
    public void loadMoreIsAskedOnceAtTheLastRowAndNotAfterLoadMoreEnd() {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnLoadMoreListener(() -> requests[0]++, show(adapter));
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests[0]);

        adapter.getData().add("c");
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        ShadowLooper.idleMainLooper();
        assertEquals(2, requests[0]);

        adapter.loadMoreEnd();
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(2, requests[0]);
    }

    @Test
    public void multipleItemAdapterDrawsEachRowWithTheProviderOfItsType() {
        MultipleItemRvAdapter<String, BaseViewHolder> adapter = new MultipleItemRvAdapter<String, BaseViewHolder>(
                Arrays.asList("one", "two!")) {
            @Override
            protected int getViewType(String s) {
                return s.endsWith("!") ? 2 : 1;
            }

            @Override
            public void registerItemProvider() {
                mProviderDelegate.registerProvider(new Provider(1));
                mProviderDelegate.registerProvider(new Provider(2));
            }
        };
        adapter.finishInitialize();
        RecyclerView list = show(adapter);
        assertEquals("one@0", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("two!@1", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }

    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void dragDownRefreshesDragUpLoadsMoreUntilNoMoreData() {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();
        layout.setOnRefreshListener(refreshLayout -> requests[0]++);
        layout.setOnLoadMoreListener(refreshLayout -> requests[1]++);

        drag(layout, 100, 300);
        drag(layout, 100, 300);
        assertEquals(1, requests[0]);
        layout.finishRefresh();
        drag(layout, 300, 100);
        assertEquals(1, requests[1]);
        layout.finishLoadMoreWithNoMoreData();
        drag(layout, 300, 100);
        assertEquals(1, requests[1]);
        drag(layout, 100, 300);
        assertEquals(2, requests[0]);
    }
}
