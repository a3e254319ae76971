// Stand-in for io.realm.DynamicRealm (Realm Java): only the type a migration receives (an in-memory store is never migrated).
package io.realm;

public class DynamicRealm {
    private DynamicRealm() {
    }
}
