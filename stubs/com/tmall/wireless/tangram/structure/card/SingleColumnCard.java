// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): "container-oneColumn", one cell per row.
package com.tmall.wireless.tangram.structure.card;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

public class SingleColumnCard extends Card {
    @Override
    public int getColumnCount() {
        return 1;
    }
}
