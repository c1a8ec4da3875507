/*
 * Reads the registration screen's single boolean argument from the navigation bundle.
 */
package com.belmelin.reseller.ui.registration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the registration screen; registration_type defaults to false (under-reseller). */
public final class RegistrationFragmentArgs implements NavArgs {
    public final boolean registrationType;

    public RegistrationFragmentArgs(boolean registrationType) {
        this.registrationType = registrationType;
    }

    public static RegistrationFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RegistrationFragmentArgs.class.getClassLoader());
        // A bundle without registration_type gives false, so callers may leave the argument out.
        return new RegistrationFragmentArgs(bundle.getBoolean("registration_type", false));
    }
}
