/*
 * Supplies a fragment's argument Bundle as a no-argument Kotlin function for lazy readers such as
 * NavArgsLazy. It reads the arguments when called, not when constructed, and throws
 * IllegalStateException if none are set.
 */
package com.belmelin.reseller.ui.transaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Arguments extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public Arguments(Fragment fragment) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
