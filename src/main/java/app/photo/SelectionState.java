package app.photo;

import java.util.Set;

import runtime.ConstructorMarker;
import widgets.ListBinding;

public final class SelectionState {
    public final Set<Integer> selectedIds;
    public final ListBinding config;
    public final SelectionCallback listener;

    /**
     * Stores the given set, binding and callback as they are, without copying; the marker argument
     * is not kept.
     */
    public SelectionState(Set selectedIds, ListBinding config, SelectionCallback listener, ConstructorMarker marker) {
        this.selectedIds = selectedIds;
        this.config = config;
        this.listener = listener;
    }

    public interface SelectionCallback {}
}
