// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): one cell, holding its item JSON; a tap on its view reaches the click support.
package com.tmall.wireless.tangram.structure;

import android.view.View;

import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONObject;

public class BaseCell implements View.OnClickListener {
    public String stringType;
    /** position in the parent card */
    public int pos = -1;
    public Card parent;
    /** the item's JSON */
    public JSONObject extras = new JSONObject();
    public ServiceManager serviceManager;

    public BaseCell(String stringType) {
        this.stringType = stringType;
    }

    public boolean hasParam(String key) {
        return extras.has(key);
    }

    public String optStringParam(String key) {
        return extras.optString(key);
    }

    public int optIntParam(String key) {
        return extras.optInt(key);
    }

    @Override
    public void onClick(View v) {
        SimpleClickSupport support = serviceManager == null ? null : serviceManager.getService(SimpleClickSupport.class);
        if (support != null) {
            support.onClick(v, this, 0);
        }
    }
}
