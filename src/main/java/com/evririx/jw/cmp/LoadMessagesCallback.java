package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.callback.ResultCallback;

import java.util.List;

/**
 * The stored messages, newest first, each time they change: shown in the list, with the count of
 * unread ones. None left shows the empty text.
 */
class LoadMessagesCallback extends ResultCallback<MessageBean> {

    final MessageActivity activity;

    LoadMessagesCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(List<MessageBean> list) {
        int unread = 0;
        for (MessageBean bean : list) {
            if (bean.getState() == 0) {
                unread++;
            }
        }
        activity.unreadCount = unread;
        activity.messages = list;
        activity.adapter.setNewData(list);
    }

    @Override
    public void onFail(Throwable throwable) {
        activity.unreadCount = 0;
        activity.messages = null;
        activity.adapter.setNewData(null);
    }
}
