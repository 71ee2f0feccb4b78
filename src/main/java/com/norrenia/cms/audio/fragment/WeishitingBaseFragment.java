package com.norrenia.cms.audio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ds.http.observer.CommonObserver;

import com.norrenia.cms.R;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.adapter.tv.LinYiTvChannelAdapter;
import com.norrenia.cms.ui.adapter.tv.LinyiTvVodAdapter;
import com.norrenia.cms.ui.fragment.radio.linyi.contract.RadioContract;
import com.norrenia.cms.ui.fragment.radio.linyi.contract.RadioPresenter;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.ProgramListFragment;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.audioplayer.AudioPlayMgrIjk;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 微视听, the radio: the channels of the radio column (code "radio"), each a live content with
 * its live_id; the chosen channel's schedule plays in the program list, and the button plays or
 * pauses it. The listen-and-chat content opens by its type. Below, the TV: the channels of the TV
 * column (code "tv"), each a live content with its live_id and the column_id of its programmes on
 * demand; a tapped channel plays as a radio channel does and lists its programmes, each opening its
 * content.
 */
public class WeishitingBaseFragment extends BaseMvpFragment<RadioPresenter> implements RadioContract.View {
    public static final String RADIO_COLUMN_CODE = "radio";
    public static final String TV_COLUMN_CODE = "tv";

    private ProgramListFragment programListFragment;
    private LinearLayout channelsLayout;
    private TextView textChat;
    private TextView textPlay;
    private List<ContentCmsEntry> channels = new ArrayList<>();
    private ContentCmsInfoEntry chatContent;
    private final LinYiTvChannelAdapter tvChannelAdapter = new LinYiTvChannelAdapter(4.5f);
    private final LinyiTvVodAdapter tvVodAdapter = new LinyiTvVodAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weishiting;
    }

    @Override
    protected RadioPresenter getPresenter() {
        return new RadioPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channelsLayout = view.findViewById(R.id.radio_channels);
        textChat = view.findViewById(R.id.radio_chat);
        textPlay = view.findViewById(R.id.radio_play);

        programListFragment = new ProgramListFragment();
        programListFragment.setParentIsVisible(!isHidden());
        programListFragment.setOnRadioStateChangeListener(new ProgramListFragment.OnRadioStateChangeListener() {
            @Override
            public void onPlay() {
                textPlay.setText(R.string.cms_pause);
            }

            @Override
            public void onPause() {
                textPlay.setText(R.string.cms_play);
            }
        });
        getChildFragmentManager().beginTransaction().add(R.id.radio_program_container, programListFragment).commitNow();

        textPlay.setOnClickListener(v -> {
            if (programListFragment.isPlaying()) {
                programListFragment.pause();
            } else {
                programListFragment.start();
            }
        });
        textChat.setOnClickListener(v -> {
            if (chatContent != null && chatContent.getType() != null) {
                NavigationManager.navigation(v.getContext(), chatContent);
            }
        });

        RecyclerView tvChannels = view.findViewById(R.id.tv_channels);
        tvChannels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tvChannels.setAdapter(tvChannelAdapter);
        tvChannelAdapter.setOnItemClickListener((adapter, v, position) -> selectTvChannel(position));
        RecyclerView tvVods = view.findViewById(R.id.tv_vods);
        tvVods.setLayoutManager(new LinearLayoutManager(getContext()));
        tvVods.setAdapter(tvVodAdapter);
        tvVodAdapter.setOnItemClickListener((adapter, v, position) -> NavigationManager.navigation(v.getContext(), tvVodAdapter.getItem(position)));

        if (loadRadioAndTv()) {
            return;
        }
        ColumnHelperManager helper = new ColumnHelperManager(getActivity());
        helper.setCallback(new DataRequest.DataCallback<ArrayList<ColumnCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<ColumnCmsEntry> data) {
                if (getView() != null) {
                    loadRadioAndTv();
                }
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
        helper.getAllColumns(false);
    }

    /**
     * Loads what the known radio and TV columns hold; false when neither is known yet.
     */
    private boolean loadRadioAndTv() {
        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findColumnByMachine(RADIO_COLUMN_CODE);
        if (column != null) {
            mPresenter.getContent(column.getId());
            mPresenter.getChatContent(column.getId());
        }
        ColumnCmsEntry tv = ColumnBasicListManager.getInstance().findColumnByMachine(TV_COLUMN_CODE);
        if (tv != null) {
            loadContents(tv.getId(), tvChannelAdapter);
        }
        return column != null || tv != null;
    }

    /**
     * Shows the column's first page of up to 100 contents in the adapter.
     */
    private void loadContents(long columnId, BaseQuickAdapter<ContentCmsEntry, ?> adapter) {
        mPresenter.getContents(columnId, new CommonObserver<BaseListModel<ContentCmsEntry>>() {
            @Override
            protected void onSuccess(BaseListModel<ContentCmsEntry> contents) {
                adapter.setNewData(contents.getList());
            }
        });
    }

    @Override
    public void getContentSucceed(List<ContentCmsEntry> contentCmsEntries) {
        channels = CollectionUtil.isValid(contentCmsEntries) ? contentCmsEntries : new ArrayList<>();
        channelsLayout.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            TextView channel = new TextView(getContext());
            channel.setText(channels.get(i).getTitle());
            channel.setGravity(Gravity.CENTER);
            channel.setPadding(30, 0, 30, 0);
            int index = i;
            channel.setOnClickListener(v -> selectChannel(index));
            channelsLayout.addView(channel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (!channels.isEmpty()) {
            selectChannel(0);
        }
    }

    /**
     * Marks the channel, clearing the TV channel's mark, and plays it.
     */
    private void selectChannel(int index) {
        markChannel(index);
        tvChannelAdapter.setSelected(-1);
        play(channels.get(index));
    }

    /**
     * Marks the radio channel at index; an index out of range clears the marks.
     */
    private void markChannel(int index) {
        for (int i = 0; i < channelsLayout.getChildCount(); i++) {
            ((TextView) channelsLayout.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#E62E2E") : Color.parseColor("#333333"));
        }
    }

    /**
     * Marks the TV channel, clearing the radio channel's mark, plays it as a radio channel and
     * lists its programmes on demand.
     */
    private void selectTvChannel(int position) {
        markChannel(-1);
        tvChannelAdapter.setSelected(position);
        ContentCmsEntry entry = tvChannelAdapter.getItem(position);
        play(entry);
        loadContents(entry.getColumnField("column_id", 0).longValue(), tvVodAdapter);
    }

    /**
     * Makes the channel the radio's playing channel (for the radio window) and loads its schedule,
     * which plays the programme on air.
     */
    private void play(ContentCmsEntry entry) {
        ContentCmsInfoEntry channel = new ContentCmsInfoEntry();
        channel.setTitle(entry.getTitle());
        channel.setSummary(entry.getDesc());
        channel.setThumbnail_urls(entry.getThumbnail_urls());
        AudioPlayMgrIjk.getInstance().setPlayingChannel(channel);
        Object liveId = entry.getFieldsMap().get("live_id");
        programListFragment.getProgramData(liveId instanceof Number ? ((Number) liveId).longValue() : 0);
    }

    @Override
    public void getChatContentSucceed(ContentCmsInfoEntry contentCmsInfoEntry) {
        chatContent = contentCmsInfoEntry;
        textChat.setText(contentCmsInfoEntry.getTitle());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (programListFragment != null) {
            programListFragment.setParentIsVisible(!hidden);
        }
    }
}
