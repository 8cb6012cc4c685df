package com.tornevo.core.model;

import java.util.ArrayList;

/** One option of a live poll, with the poll's answer list. */
public class LivePollOptionModel {
    private Object option;
    private ArrayList<Object> answer;

    public LivePollOptionModel(Object option, ArrayList<Object> answer) {
        this.option = option;
        this.answer = answer;
    }

    public Object getOption() {
        return option;
    }

    public ArrayList<Object> getAnswer() {
        return answer;
    }
}
