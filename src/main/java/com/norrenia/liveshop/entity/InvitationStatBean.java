/*
 * Holds an invitation count and a participation count and builds a display string in which both
 * numbers are colored.
 */
package com.norrenia.liveshop.entity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class InvitationStatBean {
    private int invitation_count;
    private int participate_count;

    /**
     * For participate 3 and invitation 12 the text is "3人参与，总邀请12人". normal is 7 chars, so the
     * spans cover 0 to 1 and 8 to 10.
     */
    public CharSequence getTotalString() {
        String participate_countString = String.valueOf(participate_count);
        String invitation_countString = String.valueOf(invitation_count);
        String normal = "人参与，总邀请";
        String text = participate_countString+normal+invitation_countString+"人";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置指定位置文字的颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE4F4F")), 0, participate_countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts after the first number and the fixed text, so it tracks numbers
        // of any digit count.
        int start = participate_countString.length()+ normal.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE4F4F")),start,start+ invitation_countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public int getParticipate_count() {
        return participate_count;
    }

    public void setParticipate_count(int participate_count) {
        this.participate_count = participate_count;
    }

    public int getInvitation_count() {
        return invitation_count;
    }

    public void setInvitation_count(int invitation_count) {
        this.invitation_count = invitation_count;
    }
}
