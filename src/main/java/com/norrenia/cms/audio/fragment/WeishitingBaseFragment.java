package com.norrenia.cms.audio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.cms.R;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.fragment.radio.linyi.contract.RadioContract;
import com.norrenia.cms.ui.fragment.radio.linyi.contract.RadioPresenter;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.ProgramListFragment;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.exception.ApiException;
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
 * pauses it. The listen-and-chat content opens by its type.
 */
public class WeishitingBaseFragment extends BaseMvpFragment<RadioPresenter> implements RadioContract.View {
    public static final String RADIO_COLUMN_CODE = "radio";

    private ProgramListFragment programListFragment;
    private LinearLayout channelsLayout;
    private TextView textChat;
    private TextView textPlay;
    private List<ContentCmsEntry> channels = new ArrayList<>();
    private ContentCmsInfoEntry chatContent;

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

        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findColumnByMachine(RADIO_COLUMN_CODE);
        if (column != null) {
            loadRadio(column.getId());
            return;
        }
        ColumnHelperManager helper = new ColumnHelperManager(getActivity());
        helper.setCallback(new DataRequest.DataCallback<ArrayList<ColumnCmsEntry>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<ColumnCmsEntry> data) {
                ColumnCmsEntry column = ColumnBasicListManager.getInstance().findColumnByMachine(RADIO_COLUMN_CODE);
                if (column != null && getView() != null) {
                    loadRadio(column.getId());
                }
            }

            @Override
            public void onFail(ApiException e) {
            }
        });
        helper.getAllColumns(false);
    }

    private void loadRadio(long columnId) {
        mPresenter.getContent(columnId);
        mPresenter.getChatContent(columnId);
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
     * Marks the channel, makes it the radio's playing channel (for the radio window) and loads
     * its schedule, which plays the programme on air.
     */
    private void selectChannel(int index) {
        for (int i = 0; i < channelsLayout.getChildCount(); i++) {
            ((TextView) channelsLayout.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#E62E2E") : Color.parseColor("#333333"));
        }
        ContentCmsEntry entry = channels.get(index);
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
