package com.evririx.jw.cmp;

/**
 * The browsed goods, newest first: the collect list's screen over the browse history.
 */
public class HistoryActivity extends CollectActivity {

    @Override
    protected String getPageTitle() {
        return "浏览记录";
    }

    @Override
    protected String getEmptyText() {
        return "没有浏览记录";
    }

    @Override
    protected void loadWares() {
        wareDao.loadBrowsed(new CollectLoadCallback(this));
    }

    @Override
    protected void clearWares() {
        wareDao.clearBrowsed();
    }
}
