package com.belmelin.reseller.ui.addbalance;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belmelin.reseller.R;

/** Navigation action from the gateway list to the add-balance form, carrying the tapped gateway. */
public final class GatewayNavDirections implements NavDirections {
    public final String id;
    public final String title;
    public final String logourl;

    public GatewayNavDirections(String id, String title, String logourl) {
        this.id = id;
        this.title = title;
        this.logourl = logourl;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectGatewayFragment_to_addBalanceFragment;
    }

    @Override
    public Bundle getArguments() {
        // The keys are the argument names AddBalanceFragmentArgs reads.
        Bundle result = new Bundle();
        result.putString("id", id);
        result.putString("gatewayTitle", title);
        result.putString("logourl", logourl);
        return result;
    }
}
