/*
 * Navigation arguments for a transaction screen, carrying one required balance type string read
 * from a Bundle.
 */
package app.transaction.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionFragmentArgs implements NavArgs {
    public final String balanceType;

    public TransactionFragmentArgs(String balanceType) {
        this.balanceType = balanceType;
    }

    public static final TransactionFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TransactionFragmentArgs.class.getClassLoader());
        // Unlike the bottom-sheet arguments, this has no default. A missing balance_type key and a
        // null value each throw IllegalArgumentException, so every navigation to this screen must
        // supply a non-null string.
        if (bundle.containsKey("balance_type")) {
            String balanceType = bundle.getString("balance_type");
            if (balanceType != null) {
                return new TransactionFragmentArgs(balanceType);
            }
            throw new IllegalArgumentException("Argument \"balance_type\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"balance_type\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.balanceType, ((TransactionFragmentArgs) other).balanceType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only balanceType, matching equals, which compares just that field. For example,
        // two args built from "x" are equal and share a hash.
        return this.balanceType.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionFragmentArgs(balanceType=" + this.balanceType + ")";
    }
}
