/*
 * Realm migration whose migrate step does nothing; equality by type and a hash from the app
 * version code make configurations built with separate instances compare equal.
 */
package com.evririx.jw.core.dao;

import androidx.annotation.Nullable;

import com.evririx.jw.core.util.AppUtils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class NoOpMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof NoOpMigration;
    }

    @Override
    public int hashCode() {
        return AppUtils.getVersionCode();
    }
}
