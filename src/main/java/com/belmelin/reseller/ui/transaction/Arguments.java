package com.belmelin.reseller.ui.transaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import t9.a_2;

import u9.g_2;

/**
 * invoke() returns the fragment's arguments Bundle. It fails fast with IllegalStateException,
 * naming the fragment, when none were set.
 */
public final class Arguments extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.mArguments;
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public Arguments(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
