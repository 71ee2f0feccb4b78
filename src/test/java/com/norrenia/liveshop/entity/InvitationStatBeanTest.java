package com.norrenia.liveshop.entity;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitationStatBeanTest {

    @Test
    public void totalStringColoursBothCounts() {
        InvitationStatBean bean = new InvitationStatBean();
        bean.setParticipate_count(12);
        bean.setInvitation_count(305);
        Spanned text = (Spanned) bean.getTotalString();
        assertEquals("12人参与，总邀请305人", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(2, text.getSpanEnd(spans[0]));
        assertEquals(9, text.getSpanStart(spans[1]));
        assertEquals(12, text.getSpanEnd(spans[1]));
    }
}
