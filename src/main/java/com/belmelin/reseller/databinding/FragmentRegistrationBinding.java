/*
 * Binds the registration form by looking up each view under a given root inside the constructor,
 * instead of taking the views as arguments. bind only casts the root and delegates to the
 * constructor.
 */
package com.belmelin.reseller.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belmelin.reseller.R;

/** View binding of layout fragment_registration. */
public final class FragmentRegistrationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText emailEdit;
    public final EditText passwordEdit;
    public final EditText phoneEdit;
    public final EditText pinEdit;
    public final ProgressBar progressBar;
    public final Button registerButton;
    public final TextView typeLabel;
    public final TextView typeSelect;
    public final EditText usernameEdit;

    /**
     * rootView.findViewById searches the root and its descendants and returns null for an absent
     * id. Each result is cast to the field's declared type, so an id on a view of another class
     * throws ClassCastException while the binding is being built.
     */
    public FragmentRegistrationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        emailEdit = rootView.findViewById(R.id.email_edit);
        passwordEdit = rootView.findViewById(R.id.password_edit);
        phoneEdit = rootView.findViewById(R.id.phone_edit);
        pinEdit = rootView.findViewById(R.id.pin_edit);
        progressBar = rootView.findViewById(R.id.progress_bar);
        registerButton = rootView.findViewById(R.id.register_button);
        typeLabel = rootView.findViewById(R.id.type_label);
        typeSelect = rootView.findViewById(R.id.type_select);
        usernameEdit = rootView.findViewById(R.id.username_edit);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The cast requires a LinearLayout root; any other view type throws ClassCastException before
     * any lookup runs.
     */
    public static FragmentRegistrationBinding bind(View root) {
        return new FragmentRegistrationBinding((LinearLayout) root);
    }
}
