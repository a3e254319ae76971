// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): the RecyclerView adapter over the cards (groups) and their cells.
package com.tmall.wireless.tangram.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Real Tangram's GroupBasicAdapter is abstract and extends vlayout's VirtualLayoutAdapter. This
 * one is a concrete plain RecyclerView adapter over the cells of all cards, flattened in card
 * order.
 */
public class GroupBasicAdapter<L extends Card, C extends BaseCell> extends RecyclerView.Adapter<GroupBasicAdapter.BinderViewHolder> {

    private final Map<String, Class<? extends View>> cellTypes;
    private final List<String> viewTypes = new ArrayList<>();
    private final List<L> groups = new ArrayList<>();
    private final List<C> components = new ArrayList<>();

    public GroupBasicAdapter(Map<String, Class<? extends View>> cellTypes) {
        this.cellTypes = cellTypes;
        viewTypes.addAll(cellTypes.keySet());
    }

    public List<L> getGroups() {
        return groups;
    }

    public List<C> getComponents() {
        return components;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<L> data) {
        List<L> cards = new ArrayList<>(data);
        groups.clear();
        groups.addAll(cards);
        components.clear();
        for (L card : cards) {
            for (BaseCell cell : card.getCells()) {
                components.add((C) cell);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.indexOf(components.get(position).stringType);
    }

    @NonNull
    @Override
    public BinderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view = cellTypes.get(viewTypes.get(viewType)).getConstructor(Context.class).newInstance(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BinderViewHolder(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create cell view " + viewTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BinderViewHolder holder, int position) {
        unbind(holder);
        holder.cell = components.get(position);
        if (holder.itemView instanceof ITangramViewLifeCycle) {
            ((ITangramViewLifeCycle) holder.itemView).cellInited(holder.cell);
            ((ITangramViewLifeCycle) holder.itemView).postBindView(holder.cell);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BinderViewHolder holder) {
        unbind(holder);
    }

    private void unbind(BinderViewHolder holder) {
        if (holder.cell != null && holder.itemView instanceof ITangramViewLifeCycle) {
            ((ITangramViewLifeCycle) holder.itemView).postUnBindView(holder.cell);
        }
        holder.cell = null;
    }

    public static class BinderViewHolder extends RecyclerView.ViewHolder {
        BaseCell cell;

        BinderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
