/*
 * Callback fired once the pre-login notice step has finished.
 */
package com.velvonex.core.announcement;

public interface AnnouncementListener {

    /**
     * 公告流程结束（关闭公告或没有公告）
     */
    void announcementFinish();
}
