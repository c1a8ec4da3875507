/*
 * Shows one block of text: each onCreateView inflates fragment_rules_regulation and sets its
 * niyom_text view from AppConfig.instance.getNiyom_niti(), so AppConfig.instance must be set
 * before this screen opens.
 */
package com.belmelin.reseller.ui.niyomniti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belmelin.reseller.R;

import app.model.AppConfig;

public final class RulesRegulationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View layout = inflater.inflate(R.layout.fragment_rules_regulation, viewGroup, false);
        ((TextView) layout.findViewById(R.id.niyom_text)).setText(AppConfig.instance.getNiyom_niti());
        return layout;
    }
}
