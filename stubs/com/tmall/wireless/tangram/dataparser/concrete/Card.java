// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): a card (group) of cells, parsed from one template card.
package com.tmall.wireless.tangram.dataparser.concrete;

import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class Card {
    public String stringType;
    public String id;
    /** the card's JSON: type, style, items and any other keys of the template */
    public JSONObject extras = new JSONObject();
    public ServiceManager serviceManager;

    private final List<BaseCell> mCells = new ArrayList<>();

    public List<BaseCell> getCells() {
        return mCells;
    }

    public void addCells(List<BaseCell> cells) {
        if (cells == null) {
            return;
        }
        for (BaseCell cell : cells) {
            cell.parent = this;
            cell.pos = mCells.size();
            mCells.add(cell);
        }
    }

    public void removeAllCells() {
        mCells.clear();
    }

    public void notifyDataChange() {
        if (serviceManager instanceof TangramEngine) {
            ((TangramEngine) serviceManager).refresh();
        }
    }

    public String optStringParam(String key) {
        return extras.optString(key);
    }

    /** Cells per row: the style's "column", else the card's own count. */
    public int getColumnCount() {
        JSONObject style = extras.optJSONObject("style");
        return style != null && style.has("column") ? style.optInt("column") : getDefaultColumnCount();
    }

    protected int getDefaultColumnCount() {
        return 1;
    }
}
