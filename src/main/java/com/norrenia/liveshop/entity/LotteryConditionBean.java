package com.norrenia.liveshop.entity;

/**
 * A condition for taking part in a show's lottery, and whether the user has met it.
 */
public class LotteryConditionBean {
    private String name;
    private boolean finished;

    public String getName() {
        return name;
    }

    public boolean isFinished() {
        return finished;
    }
}
