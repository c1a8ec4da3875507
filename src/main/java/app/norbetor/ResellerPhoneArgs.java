/*
 * Carries one reseller's phone number to the send-money screen. The action id selects the graph
 * edge, and the destination must read the number under the key "number".
 */
package app.norbetor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belmelin.reseller.R;

/** Navigation action from my resellers to send money for the tapped reseller's phone. */
public final class ResellerPhoneArgs implements NavDirections {
    public final String number;

    public ResellerPhoneArgs(String number) {
        this.number = number;
    }

    @Override
    public int getActionId() {
        return R.id.action_myResellersFragment_to_sendMoneyFragment;
    }

    @Override
    public Bundle getArguments() {
        // Builds a fresh Bundle on each call; a null number is stored as null.
        Bundle result = new Bundle();
        result.putString("number", number);
        return result;
    }
}
