/*
 * Reads the add-balance screen's three string arguments back out of the navigation bundle. It uses
 * the same keys GatewayNavDirections writes them with.
 */
package com.belmelin.reseller.ui.addbalance;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of AddBalanceFragment: the gateway's id, title and logo URL (GatewayNavDirections). */
public final class AddBalanceFragmentArgs implements NavArgs {
    public final String id;
    public final String gatewayTitle;
    public final String logourl;

    public AddBalanceFragmentArgs(String id, String gatewayTitle, String logourl) {
        this.id = id;
        this.gatewayTitle = gatewayTitle;
        this.logourl = logourl;
    }

    public static AddBalanceFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(AddBalanceFragmentArgs.class.getClassLoader());
        // getString returns null for a missing key, so any of the three fields may be null.
        // Nothing here checks for that.
        return new AddBalanceFragmentArgs(bundle.getString("id"), bundle.getString("gatewayTitle"),
                bundle.getString("logourl"));
    }
}
