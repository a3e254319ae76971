// Stands in for RxPermissions' Permission (com.tbruyelle.rxpermissions2): one permission and its answer.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
