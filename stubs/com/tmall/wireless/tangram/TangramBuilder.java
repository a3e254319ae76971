// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): the builder that registers cell views and builds the engine.
package com.tmall.wireless.tangram;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public class TangramBuilder {

    /**
     * Real Tangram throws here unless TangramBuilder.init has run first; this stub needs no init.
     */
    public static InnerBuilder newInnerBuilder(@NonNull Context context) {
        return new InnerBuilder(context);
    }

    public static final class InnerBuilder {
        private final Context context;
        private final Map<String, Class<? extends View>> cells = new LinkedHashMap<>();

        InnerBuilder(Context context) {
            this.context = context;
        }

        public <V extends View> void registerCell(String type, @NonNull Class<V> viewClz) {
            cells.put(type, viewClz);
        }

        public TangramEngine build() {
            return new TangramEngine(context, cells);
        }
    }
}
