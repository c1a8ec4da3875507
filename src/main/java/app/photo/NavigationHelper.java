package app.photo;

import config.ConfigProvider;
import config.SettingsHolder;
import config.SettingsRef;

import factories.DataSource;
import factories.DataSourceOptions;

import java.util.ArrayList;
import java.util.Iterator;

import nav.NavDestination;

import settings.SettingsEntry;
import settings.SettingsRegistry;

public class NavigationHelper implements DataSource, ConfigProvider {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    // True if the destination or one of its parents has the given id
    public static final boolean containsDestination(NavDestination destination, int destinationId) {
        NavDestination companion = NavDestination.x;
        Iterator iterator = NavDestination.getHierarchy(destination).iterator();
        while (iterator.hasNext()) {
            if (((NavDestination) iterator.next()).id == destinationId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        // Reads the current settings through the registry's supplier each time it is called.
        SettingsHolder holder = SettingsRef.current;
        return ((SettingsRegistry) SettingsEntry.instance.supplier.get()).read();
    }

    public NavigationHelper() {}

    public NavigationHelper(DataSourceOptions options) {}

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
