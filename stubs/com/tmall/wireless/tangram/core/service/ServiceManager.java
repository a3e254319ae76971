// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): the service look-up the cells reach the click support through.
package com.tmall.wireless.tangram.core.service;

import androidx.annotation.NonNull;

public interface ServiceManager {
    <S> S getService(@NonNull Class<S> type);
}
