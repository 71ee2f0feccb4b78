/*
 * Shows one party-building gallery: its title and description, a horizontal strip of banner blocks
 * and a vertical list of list blocks. onViewCreated asks the presenter for the details and for
 * both block types, and the presenter answers through the View methods below. List blocks take a
 * second request. Their content ids are joined and sent to getContentListMulit together with the
 * blocks, and a non-empty list is shown only from that reply. Both lists use BlocksAdapter, and a
 * tapped block opens its content through GoCmsUtils.
 */
package com.norrenia.cms.ui.fragment.party_building;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.cms.contract.PartyBuildingGalleryContract;
import com.norrenia.cms.entity.PartyGalleryBlocksBean;
import com.norrenia.cms.entity.PartyGalleryDetailsBean;
import com.norrenia.cms.presenter.PartyBuildingGalleryPresenter;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.CollectionUtil;
import com.ds.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 党建画廊: the gallery of the argument "gallery_id" with its banner blocks and its list blocks,
 * each list block showing its content's publisher and counts; a block opens its content.
 */
public class PartyBuildingGalleryFragment extends BaseMvpFragment<PartyBuildingGalleryPresenter> implements PartyBuildingGalleryContract.View {
    /**
     * Argument key for the gallery id; every request on this page uses it.
     */
    public static final String KEY_GALLERY_ID = "gallery_id";

    private TextView textTitle;
    private TextView textDescription;
    /**
     * The banner adapter is filled straight from the response, while the list adapter waits for
     * the contents lookup.
     */
    private BlocksAdapter bannerAdapter;
    private BlocksAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_gallery;
    }

    @Override
    protected PartyBuildingGalleryPresenter getPresenter() {
        return new PartyBuildingGalleryPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textTitle = view.findViewById(R.id.gallery_title);
        textDescription = view.findViewById(R.id.gallery_description);
        // The same adapter type serves both lists; only the scroll direction differs.
        bannerAdapter = blocks(view.findViewById(R.id.gallery_banner), LinearLayoutManager.HORIZONTAL);
        listAdapter = blocks(view.findViewById(R.id.gallery_list), LinearLayoutManager.VERTICAL);

        long galleryId = getArguments().getLong(KEY_GALLERY_ID);
        mPresenter.getPartyGalleryDetails(galleryId);
        Map<String, Object> banner = new HashMap<>();
        banner.put("type", "banner");
        mPresenter.getPartyGalleryBlocksBanner(galleryId, banner);
        Map<String, Object> list = new HashMap<>();
        list.put("type", "list");
        // The list blocks are requested as page 1 with 20 items, and nothing here asks for another
        // page.
        list.put("page", 1);
        list.put("size", 20);
        mPresenter.getPartyGalleryBlocksList(galleryId, list);
    }

    /**
     * Gives the RecyclerView a linear layout in the given direction and a fresh adapter; a tap
     * opens the tapped block's cms_content_id.
     */
    private BlocksAdapter blocks(RecyclerView recycler, int orientation) {
        BlocksAdapter adapter = new BlocksAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> GoCmsUtils.goCotentInfo(adapter.getItem(position).getCms_content_id(), getContext()));
        return adapter;
    }

    @Override
    public void getPartyGalleryDetails(PartyGalleryDetailsBean data) {
        textTitle.setText(data.getTitle());
        textDescription.setText(data.getDescription());
    }

    @Override
    public void getPartyGalleryBlocksBanner(PartyGalleryBlocksBean data) {
        bannerAdapter.setNewData(data.getData());
    }

    /**
     * The blocks show once their contents' publisher and counts are copied on.
     */
    @Override
    public void getPartyGalleryBlocksList(PartyGalleryBlocksBean data) {
        // When there are no blocks they are shown as they are, since there are no ids to look up.
        if (CollectionUtil.isEmpty(data.getData())) {
            listAdapter.setNewData(data.getData());
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (PartyGalleryBlocksBean.DataBean block : data.getData()) {
            // Joins the ids with commas and no leading comma, so ids 3, 8 and 12 give "3,8,12".
            ids.append(ids.length() == 0 ? "" : ",").append(block.getCms_content_id());
        }
        // The blocks bean goes along with the ids, and getContentListMulit shows the bean it gets
        // back.
        mPresenter.getContentListMulit(ids.toString(), data);
    }

    /**
     * The reply to the contents lookup; its blocks fill the vertical list.
     */
    @Override
    public void getContentListMulit(PartyGalleryBlocksBean data) {
        listAdapter.setNewData(data.getData());
    }

    @Override
    public void onError(ApiException e) {
    }

    /**
     * Binds a block's title, cover and info line; mContext comes from BaseQuickAdapter.
     */
    static class BlocksAdapter extends BaseQuickAdapter<PartyGalleryBlocksBean.DataBean, BaseViewHolder> {
        BlocksAdapter() {
            super(R.layout.item_party_gallery_block);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartyGalleryBlocksBean.DataBean item) {
            helper.setText(R.id.block_title, item.getTitle());
            // BaseQuickAdapter.setGone shows the info line only when the publisher nickname is
            // non-null and hides it otherwise.
            helper.setGone(R.id.block_info, item.getPublisher_nickname() != null);
            // Formats cms_gallery_counts with the nickname, the view count and the like count, in
            // that order; this runs even when the line is hidden.
            helper.setText(R.id.block_info, mContext.getString(R.string.cms_gallery_counts, item.getPublisher_nickname(), item.getView_count(), item.getLike_count()));
            ImageManager.getImageLoader().loadImage(helper.<ImageView>getView(R.id.block_cover), item.getCover_url());
        }
    }
}
