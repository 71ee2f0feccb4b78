/*
 * Renders view type 12 as a vertical nested list of the entry's child entries inside the row's
 * frame container. The fields adapter and recyclerContent belong to the provider, not to a holder,
 * and each bind reloads them from the frame's first child, so they only describe the holder being
 * bound during that convert call. The build flavour decides which of the two inner adapters is
 * used. Both inner adapters bind each child through data binding; StickAdapter also sets
 * per-position padding and a divider.
 */
package com.norrenia.cms.ui.adapter.list.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.cms.BR;
import com.norrenia.cms.R;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.DefaultItemAnimator;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

import java.util.List;

/**
 * Item provider for view type 12. Each holder keeps one nested RecyclerView and adapter in its
 * frame, built on its first bind that has entries, and later binds only swap in data.
 */
public class StickyTypeProvider extends BaseItemProvider<ContentCmsEntry, BaseViewHolder> {
    /**
     * Shared by every holder this provider binds and overwritten on each bind, so it should not be
     * read outside convert.
     */
    BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> adapter;
    RecyclerView recyclerContent;

    @Override
    public int viewType() {
        return 12;
    }

    @Override
    public int layout() {
        return R.layout.cms_item_multiple_container;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ContentCmsEntry data, int position) {
        List<ContentCmsEntry> entries = data.getContentCmsEntries();
        // An empty or missing child list returns without touching the frame, so the nested list
        // keeps whatever it showed before.
        if (CollectionUtil.isValid(entries)) {
            FrameLayout frameContainer = helper.itemView.findViewById(R.id.frame_container);
            // The nested list is created once per holder; every later bind of the holder reuses
            // its recycler and adapter.
            if (!(frameContainer.getChildAt(0) instanceof RecyclerView)) {
                recyclerContent = new RecyclerView(mContext);
                // Only the LIANGSHAN build gets the plain layout; every other build gets
                // StickAdapter with positional padding.
                if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LIANGSHAN){
                    adapter = new StickNoneAdapter();
                }else{
                    adapter = new StickAdapter();
                }

                recyclerContent.setItemAnimator(new DefaultItemAnimator());
                recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerContent.setAdapter(adapter);
                // The inner list does not take part in nested scrolling, so scroll gestures go to
                // the outer list.
                recyclerContent.setNestedScrollingEnabled(false);

                // Any existing children are removed so the new recycler becomes child 0, which the
                // instanceof check above and the reload below both depend on.
                if (frameContainer.getChildCount() > 0) {
                    frameContainer.removeAllViews();
                }
                frameContainer.addView(recyclerContent);
                // The lambda parameter shadows the field: the item is read from the tapped list.
                adapter.setOnItemClickListener((adapter, view, position1) -> {
                    NavigationManager.navigation(view.getContext(), (ContentCmsEntry) adapter.getItem(position1));
                });
            }
            // Reading back from the frame makes the fields point at this holder's list even when a
            // different holder was built last.
            recyclerContent = (RecyclerView) frameContainer.getChildAt(0);
            adapter = (BaseQuickAdapter<ContentCmsEntry, BaseViewHolder>) recyclerContent.getAdapter();

            // Skip refreshing when this holder's entries have not changed
            if (CommonExtensionMethods.checkListIsSame(adapter.getData(), data.getContentCmsEntries())) {
                return;
            }

            // The adapter keeps this very list, so the next bind can compare against it and skip
            // an identical refresh.
            adapter.setNewData(data.getContentCmsEntries());
        }
    }

    private static class StickNoneAdapter extends BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> {

        public StickNoneAdapter() {
            super(R.layout.cms_list_sticky_none_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContentCmsEntry item) {
            // bind returns null when the item layout is not a data-binding layout, and then the
            // row is left unbound.
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                binding.setVariable(BR.viewModel, item);
            }
        }
    }


    private static class StickAdapter extends BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> {

        public StickAdapter() {
            super(R.layout.cms_list_sticky_news);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContentCmsEntry item) {
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);

           // Converted on every bind from the adapter's context, so the values follow the device
           // density.
           int SPACE16 = Util.dp2px(mContext, 16);
            int SPACE8 = Util.dp2px(mContext, 8);
            if (binding != null) {
                binding.setVariable(BR.viewModel, item);
                LinearLayout linearContainer = helper.getView(R.id.linear_container);
                View viewLine = helper.getView(R.id.view_line);
                // Only the last row shows the divider line.
                viewLine.setVisibility(helper.getAdapterPosition() == getItemCount() - 1 ? View.VISIBLE : View.GONE);
                // Adjacent rows each contribute 8dp, giving a 16dp gap. With three items, position
                // 0 gets 16 top and 8 bottom, position 1 gets 8 and 8, and position 2 gets 8 top
                // and 16 bottom. A single item gets 16 on all sides.
                if(getItemCount()==1){
                    linearContainer.setPadding(SPACE16, SPACE16, SPACE16, SPACE16);
                }
                else if(helper.getAdapterPosition()==0){
                    linearContainer.setPadding(SPACE16, SPACE16, SPACE16, SPACE8);
                }
                else if(helper.getAdapterPosition() == getItemCount() - 1){
                    linearContainer.setPadding(SPACE16, SPACE8, SPACE16, SPACE16);
                }
                else{
                    linearContainer.setPadding(SPACE16, SPACE8, SPACE16, SPACE8);
                }

            }
        }
    }
}
