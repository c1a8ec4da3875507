/*
 * Binds the login screen's credential inputs, OTP step and progress indicator, each looked up by
 * id under the root inside the constructor. inflate creates the layout and passes it in, so both
 * routes bind the same way. Fields typed as View accept any class the layout uses for their id,
 * while the EditText, TextView and ProgressBar fields require a matching class.
 */
package com.belmelin.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belmelin.reseller.R;

/** View binding of layout login_fragment. */
public final class LoginFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View cardView9;
    public final View credentialGroup;
    public final View errorView;
    public final View formLayout;
    public final View loginButton;
    public final View loginLayout;
    public final View loginTextForgotpass;
    public final TextView nextButton;
    public final View otpButton;
    public final EditText otpEdit;
    public final View otpLayout;
    public final EditText passwordInput;
    public final View pin;
    public final EditText pinInput;
    public final ProgressBar progressBar;
    /** progressBar under the name the credential submit uses. */
    public final ProgressBar loadingView;
    public final TextView resendOtpText;
    public final EditText usernameInput;

    /**
     * findViewById returns null for an absent id and casts each result to its field's type. An id
     * found on a view of the wrong class therefore throws ClassCastException during construction.
     */
    public LoginFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        cardView9 = rootView.findViewById(R.id.cardView9);
        credentialGroup = rootView.findViewById(R.id.credential_group);
        errorView = rootView.findViewById(R.id.error_view);
        formLayout = rootView.findViewById(R.id.form_layout);
        loginButton = rootView.findViewById(R.id.login_button);
        loginLayout = rootView.findViewById(R.id.login_layout);
        loginTextForgotpass = rootView.findViewById(R.id.login_text_forgotpass);
        nextButton = rootView.findViewById(R.id.next_button);
        otpButton = rootView.findViewById(R.id.otp_button);
        otpEdit = rootView.findViewById(R.id.otp_edit);
        otpLayout = rootView.findViewById(R.id.otp_layout);
        passwordInput = rootView.findViewById(R.id.password_input);
        pin = rootView.findViewById(R.id.pin);
        pinInput = rootView.findViewById(R.id.pin_input);
        // One lookup feeds both names: loadingView is assigned first and its value is then stored
        // in progressBar, so the two always hold the same ProgressBar, or are both null.
        progressBar = loadingView = rootView.findViewById(R.id.progress_bar);
        resendOtpText = rootView.findViewById(R.id.resend_otp_text);
        usernameInput = rootView.findViewById(R.id.username_input);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new layout for the constructor and uses parent
        // only for layout parameters. The addView that follows needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoginFragmentBinding((LinearLayout) root);
    }
}
