// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): parses the card JSON, binds the cells into a RecyclerView.
package com.tmall.wireless.tangram;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.core.adapter.GroupBasicAdapter;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.GridCard;
import com.tmall.wireless.tangram.structure.card.SingleColumnCard;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TangramEngine implements ServiceManager {
    /** spans of one row: divisible by every column count from 1 to 6 */
    private static final int SPANS = 60;

    private static final Map<String, Class<? extends Card>> CARDS = new HashMap<>();

    static {
        CARDS.put("container-oneColumn", SingleColumnCard.class);
        CARDS.put("container-flow", GridCard.class);
        CARDS.put("container-waterfall", StaggeredCard.class);
    }

    private final Context context;
    private final Map<String, Class<? extends View>> cellTypes;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final GroupBasicAdapter<Card, BaseCell> adapter;
    private RecyclerView recyclerView;

    TangramEngine(Context context, Map<String, Class<? extends View>> cellTypes) {
        this.context = context;
        this.cellTypes = cellTypes;
        this.adapter = new GroupBasicAdapter<>(cellTypes);
    }

    public void bindView(@NonNull RecyclerView view) {
        recyclerView = view;
        // Real Tangram lays out cards with vlayout's VirtualLayoutManager. Here, all cards share
        // one grid, so a waterfall card gets equal-width rows with no staggering. A card with
        // column 3 takes 60 / 3 = 20 spans per cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPANS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Card card = adapter.getComponents().get(position).parent;
                return SPANS / Math.max(1, Math.min(6, card == null ? 1 : card.getColumnCount()));
            }
        });
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }

    public void setData(@Nullable JSONArray data) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject json = data.optJSONObject(i);
            // Only these three container types are built here; any other card type is skipped.
            // Real Tangram's parser also knows many more built-in containers.
            Class<? extends Card> type = json == null ? null : CARDS.get(json.optString("type"));
            if (type == null) {
                continue;
            }
            try {
                Card card = type.newInstance();
                card.stringType = json.optString("type");
                card.id = json.optString("id");
                card.extras = json;
                card.serviceManager = this;
                card.addCells(parseComponent(json.optJSONArray("items")));
                cards.add(card);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        adapter.setData(cards);
    }

    /** Cells of the given item JSON whose type has a registered view; the others are dropped. */
    public List<BaseCell> parseComponent(@Nullable JSONArray data) {
        List<BaseCell> cells = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject json = data.optJSONObject(i);
            if (json != null && cellTypes.containsKey(json.optString("type"))) {
                BaseCell cell = new BaseCell(json.optString("type"));
                cell.extras = json;
                cell.serviceManager = this;
                cells.add(cell);
            }
        }
        return cells;
    }

    public GroupBasicAdapter<Card, BaseCell> getGroupBasicAdapter() {
        return adapter;
    }

    public void addSimpleClickSupport(SimpleClickSupport simpleClickSupport) {
        services.put(SimpleClickSupport.class, simpleClickSupport);
    }

    @Override
    public <S> S getService(@NonNull Class<S> type) {
        return type.cast(services.get(type));
    }

    /** Redraws the cells after a card changed. */
    public void refresh() {
        adapter.setData(adapter.getGroups());
    }

    public void destroy() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        services.clear();
    }
}
