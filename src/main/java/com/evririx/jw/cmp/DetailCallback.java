package com.evririx.jw.cmp;

import android.text.TextUtils;

import com.evririx.jw.core.bean.convert.DtkDetailBean;

import io.realm.RealmList;

/**
 * Detail of a Taobao/Tmall item: cached, then shown (the whole item when it was opened by id only),
 * with its detail pictures when they are asked for.
 */
class DetailCallback extends com.evririx.jw.core.callback.api.DetailCallback {

    final DetailActivity activity;

    DetailCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetail(DtkDetailBean bean) {
        RealmList<String> pics = split(bean.getDetailPics());
        bean.setDetailPicList(pics);
        bean.setImgList(split(bean.getImgs()));
        activity.detailDao.insert(bean);
        activity.dtkDetail = bean;
        if (activity.ware == null) {
            activity.ware = DtkDetailBean.parse(bean);
            activity.shopType = bean.getShopType();
            activity.setBanner();
            activity.bindWareInfo();
            activity.loadTaobaoSame();
            activity.saveBrowseHistory();
        }
        activity.bindShopInfo();
        if (activity.loadTagCheckBox.isChecked()) {
            activity.detailPicList = pics;
            activity.imageAdapter.setNewData(pics);
        }
    }

    /** The urls of a comma-separated list, empty ones left out. */
    private static RealmList<String> split(String urls) {
        RealmList<String> list = new RealmList<>();
        if (!TextUtils.isEmpty(urls)) {
            for (String url : urls.split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    list.add(url);
                }
            }
        }
        return list;
    }
}
