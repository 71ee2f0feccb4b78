/*
 * Binds each program entry to a list row that shows its start time as HH:mm, its name and a status
 * icon. Selected rows show a status label styled as playing or paused according to the item's
 * playing flag. Other rows hide the label and show a blue icon once the start time (epoch seconds)
 * has passed, and a gray one while it lies ahead. The fragment flips the select and playing flags
 * and calls notifyDataSetChanged to redraw.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.program_list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

public class ProgramListAdapter extends BaseQuickAdapter<ProgramListModel, BaseViewHolder> {


    public ProgramListAdapter() {
        super(R.layout.item_radio_program_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramListModel item) {
        ImageView imageStatus = helper.getView(R.id.image_status);
        TextView textTime = helper.getView(R.id.text_time);
        TextView textDes = helper.getView(R.id.text_des);
        TextView textStatus = helper.getView(R.id.text_status);

        if (item.isSelect()) {
            textStatus.setVisibility(View.VISIBLE);
            if (item.isPlaying()) {
                imageStatus.setImageResource(R.drawable.ic_cms_radio_play_status);
                textStatus.setText("播放中");
                textStatus.setTextColor(Color.parseColor("#FFFE4F4F"));
                textStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_cms_radio_playing, 0, 0, 0);
            } else {
                imageStatus.setImageResource(R.drawable.ic_cms_radio_pause_status);
                textStatus.setText("已暂停");
                textStatus.setTextColor(Color.parseColor("#FF999999"));
                textStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_cms_radio_pause, 0, 0, 0);
            }
        } else {
            textStatus.setVisibility(View.GONE);
            // Start times are in seconds, so the current millisecond time is divided by 1000
            // first; a start time equal to the current second counts as not yet started and gets
            // the gray icon.
            if (item.getStartTime() < System.currentTimeMillis() / 1000L) {
                imageStatus.setImageResource(R.drawable.ic_cms_radio_blue);
            } else {
                imageStatus.setImageResource(R.drawable.ic_cms_radio_gray);
            }
        }

        textDes.setText(item.getName());
        textTime.setText(CommonExtensionMethods.getTimeString("HH:mm", item.getStartTime()));

    }


}
