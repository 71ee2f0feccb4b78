/*
 * Builds the live-stream row for view type 6 and, when the stream has more than one line, a
 * horizontal picker for choosing among those lines. convert binds the entry, its live details and
 * its sticky flag into the layout. Both the play button and a line change call
 * RecommendAdapter.startPlay for this row, and the check-more link opens the main live-shop
 * fragment. The chosen line index is written into the live details before startPlay is called.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多线直播类型holder
 */
public class LiveMultilinesTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {
    /**
     * These fields belong to the provider, not to a row. multilineAdapter holds the inner adapter built by
     * the most recent bind.
     */
    private int multiSelectPosition = 0;
    private BaseQuickAdapter<LiveInfoDetailBean.MultilinesBean, BaseViewHolder> multilineAdapter;
    /**
     * This is the outer list adapter. Its startPlay receives the row position both from the play
     * button and after a line change.
     */
    RecommendAdapter adapter;

    public LiveMultilinesTypeProvider(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.cms_list_multiline_live_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentCmsEntry data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.item_live_type_mulitilines_recycler);

        ViewDataBinding viewDataBinding = DataBindingUtil.bind(helper.itemView);
        // When bind returns null, no binding variables are set, but the click listeners and the
        // line picker below are still set up.
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.cmsContent, data);
            viewDataBinding.setVariable(BR.liveInfo, data.getLiveDetails());
            viewDataBinding.setVariable(BR.isStick, data.isSticky());
        }
        helper.getView(R.id.image_play).setOnClickListener(view -> {
            adapter.startPlay(position);
        });
        // 多线直播点击查看更多直播
        helper.getView(R.id.check_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check-more link opens the returned fragment by class name, with that
                // fragment's own arguments and the title 直播. Nothing happens when the router
                // returns no fragment.
                Fragment fragment = RouteCenter.liveShopRouter().getMainLiveShopFragment(false, "");
                if (fragment != null) {
                    WhiteTopBarActRouter.routeAct(mContext, fragment.getClass().getName(), "直播", "", fragment.getArguments());
                }
            }
        });
        if (data.getLiveDetails() != null) {
            // The new list holds the same bean objects as the live details, after setMultilines is
            // called on them. Selection flags set through this list therefore change the beans
            // that the live details hold.
            List<LiveInfoDetailBean.MultilinesBean> list = new ArrayList<>();
            data.getLiveDetails().setMultilines();
            list.addAll(data.getLiveDetails().getMultilinesBeanList());
            if (list.size() > 1) {
                //多线直播第一条默认选中
                list.get(0).setSelect(true);
                data.getLiveDetails().setMulitlineLive(true);
                data.getLiveDetails().setMultilinesSelectPosition(0);

                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                multilineAdapter = new BaseQuickAdapter<LiveInfoDetailBean.MultilinesBean, BaseViewHolder>(R.layout.item_cms_list_multiline_live, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, LiveInfoDetailBean.MultilinesBean item) {
                        // Each line cell is as wide as its content and fills the picker's height.
                        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        ImageView itemImage = helper.getView(R.id.item_live_multilines_img);
                        Util.LoadImageErrorUrl(itemImage, item.getCoverUrl(), null, R.drawable.glide_default_image, false);
                        // Both branches set the check background's visibility, so a recycled cell
                        // never keeps the previous line's highlight.
                        if (item.isSelect()) {
                            helper.setVisible(R.id.item_live_multilines_check_bg, true);
                        } else {
                            helper.setVisible(R.id.item_live_multilines_check_bg, false);
                        }
                    }
                };

                recyclerView.setAdapter(multilineAdapter);
                recyclerView.setNestedScrollingEnabled(false);//禁用滑动
                multilineAdapter.notifyDataSetChanged();
                multilineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        // Tapping the line that is already selected does nothing. Otherwise every
                        // flag is cleared and the tapped line's flag is set. For example, with
                        // three lines and a tap on index 2, the flags become false, false, true.
                        // Index 2 is then stored in multiSelectPosition and in the live details,
                        // and the outer adapter starts playback for this row.
                        if (!list.get(position1).isSelect()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelect(false);
                            }
                            list.get(position1).setSelect(true);
                            // In this method, adapter is the clicked inner adapter, not the outer
                            // field. The outer field is reached below through
                            // LiveMultilinesTypeProvider.this.
                            adapter.notifyDataSetChanged();
                            multiSelectPosition = position1;
                            data.getLiveDetails().setMultilinesSelectPosition(multiSelectPosition);
                            //数据刷新后播放指定直播
                            LiveMultilinesTypeProvider.this.adapter.startPlay(position);
                        }
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


}
