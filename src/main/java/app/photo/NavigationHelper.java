/*
 * Shared helper offering a static test of whether a navigation destination sits at or under a
 * given id, a get that returns the value read from the current settings entry, and a construct
 * that supplies empty lists.
 */
package app.photo;

import config.ConfigProvider;
import config.SettingsHolder;
import config.SettingsRef;

import androidx.navigation.NavDestination;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import settings.SettingsEntry;

public class NavigationHelper implements ObjectConstructor, ConfigProvider {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    // True if the destination or one of its parents has the given id
    public static final boolean containsDestination(NavDestination destination, int destinationId) {
        Function1<NavDestination, NavDestination> parent = NavDestination::getParent;
        // generateSequence starts at the destination and follows getParent until it returns null,
        // so the root graph is checked last; for example, a screen inside graph G matches G's id.
        Iterator iterator = SequencesKt.generateSequence(destination, parent).iterator();
        while (iterator.hasNext()) {
            if (((NavDestination) iterator.next()).getId() == destinationId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        SettingsHolder holder = SettingsRef.current;
        return SettingsEntry.instance.supplier.get().read();
    }

    public NavigationHelper() {}

    public NavigationHelper(ConstructorConstructor options) {}

    @Override
    public Object construct() {
        // Each call returns a new, empty, mutable list, so constructed objects never share one.
        return new ArrayList<>();
    }
}
