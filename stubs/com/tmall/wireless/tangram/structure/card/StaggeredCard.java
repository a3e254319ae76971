// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): "container-waterfall", style.column (default 2) cells per row.
package com.tmall.wireless.tangram.structure.card;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

public class StaggeredCard extends Card {
    @Override
    protected int getDefaultColumnCount() {
        return 2;
    }
}
