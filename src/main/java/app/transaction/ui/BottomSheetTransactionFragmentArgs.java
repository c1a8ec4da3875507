/*
 * Navigation arguments for a transaction bottom sheet: a title string and a balance flag, read
 * from a Bundle. Absent keys default to "topup" and true, the same values the no-argument
 * constructor uses.
 */
package app.transaction.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetTransactionFragmentArgs implements NavArgs {
    public final String title;
    public final boolean isBalance;

    public BottomSheetTransactionFragmentArgs(String title, boolean isBalance) {
        this.title = title;
        this.isBalance = isBalance;
    }

    public BottomSheetTransactionFragmentArgs() {
        this("topup", true);
    }

    public static final BottomSheetTransactionFragmentArgs fromBundle(Bundle bundle) {
        String title;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so parcelled values in the bundle are
        // unmarshalled with this class's loader.
        bundle.setClassLoader(BottomSheetTransactionFragmentArgs.class.getClassLoader());
        // An absent key falls back to "topup", but a present key holding null throws
        // IllegalArgumentException. Callers must omit the key rather than pass null.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            title = "topup";
        }
        // A missing is_balance key means true; otherwise the stored boolean is used.
        return new BottomSheetTransactionFragmentArgs(title, bundle.containsKey("is_balance") ? bundle.getBoolean("is_balance") : true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomSheetTransactionFragmentArgs)) {
            return false;
        }
        BottomSheetTransactionFragmentArgs bottomSheetTransactionFragmentArgs = (BottomSheetTransactionFragmentArgs) other;
        if (!Intrinsics.areEqual(this.title, bottomSheetTransactionFragmentArgs.title)) {
            return false;
        }
        return this.isBalance == bottomSheetTransactionFragmentArgs.isBalance;
    }

    @Override
    public int hashCode() {
        // The title hash is multiplied by 31, plus 1 when isBalance is set. For example, two args
        // with the same title differ in hash by exactly 1 when only the flag differs.
        int result = this.title.hashCode();
        int balanceBit = this.isBalance ? 1 : 0;
        return (result * 31) + balanceBit;
    }

    @Override
    public String toString() {
        return "BottomSheetTransactionFragmentArgs(title=" + this.title + ", isBalance=" + this.isBalance + ')';
    }
}
