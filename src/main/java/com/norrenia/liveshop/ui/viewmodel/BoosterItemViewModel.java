package com.norrenia.liveshop.ui.viewmodel;

import com.norrenia.liveshop.entity.InvitationBean;

/**
 * A place below the top three of the invitation ranking.
 */
public class BoosterItemViewModel {
    public final int rank;
    public final InvitationBean entity;

    public BoosterItemViewModel(int rank, InvitationBean entity) {
        this.rank = rank;
        this.entity = entity;
    }
}
