// Stand-in for io.realm.RealmList (Realm Java): the list type of model fields.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
