/*
 * Bundles a set of selected ids, an Openable and a callback into one holder with final fields; the
 * constructor stores the given set by reference and ignores its marker argument.
 */
package app.photo;

import java.util.Set;

import androidx.customview.widget.Openable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionState {
    public final Set<Integer> selectedIds;
    public final Openable config;
    public final SelectionCallback listener;

    public SelectionState(Set selectedIds, Openable config, SelectionCallback listener, DefaultConstructorMarker marker) {
        this.selectedIds = selectedIds;
        this.config = config;
        this.listener = listener;
    }

    public interface SelectionCallback {}
}
