/*
 * Reads the send-money screen's number argument from the navigation bundle and requires the key to
 * be present.
 */
package com.belmelin.reseller.ui.sendmoney;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the send-money screen: the receiver number, which may be null. */
public final class SendMoneyFragmentArgs implements NavArgs {
    public final String number;

    public SendMoneyFragmentArgs(String number) {
        this.number = number;
    }

    public static SendMoneyFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SendMoneyFragmentArgs.class.getClassLoader());
        // The key must exist, but its value may be null. A bundle that maps number to null passes
        // this check and yields a null field.
        if (!bundle.containsKey("number")) {
            throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
        }
        return new SendMoneyFragmentArgs(bundle.getString("number"));
    }
}
