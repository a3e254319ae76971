// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): "container-flow", style.column cells per row.
package com.tmall.wireless.tangram.structure.card;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

public class GridCard extends Card {
}
