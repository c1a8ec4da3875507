/*
 * Serves four screens' LiveData from one Observer<Object>. Both the value and the target are cast
 * according to kind, so each construction must pair the right screen with the right data. Operator
 * and gateway lists are wired into their RecyclerView with a vertical layout manager and a new
 * adapter. A profile response is accepted only on an HTTP success whose body has status success,
 * and it then becomes the shared UserProfile instance; any failure ends in a toast.
 */
package events;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;
import com.belmelin.reseller.databinding.FragmentMbankingBinding;
import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.mbanking.MbankingFragment;
import com.google.gson.Gson;
import com.torvivia.topup.ui.rensaria.RensaRiaFragment;

import java.util.List;

import app.model.AppConstants;
import app.model.Gateway;
import app.model.LoginResponse;
import app.model.Operator;
import app.model.SharedPrefs;
import app.model.UserProfile;
import app.rensaria.GatewayAdapter;
import app.rensaria.OperatorAdapter;
import retrofit2.Response;

/**
 * Observer of loaded lists and profiles, shared by several screens; kind picks the target: 5
 * RensaRiaFragment (operators), 7 HomeFragment (profile after a balance refresh), 9
 * MbankingFragment (gateways), any other value LoginFragment (profile after login or OTP).
 */
public final class MbankingEventObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public MbankingEventObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                RensaRiaFragment fragment = (RensaRiaFragment) target;
                // This is an unchecked cast: the element type is not verified here, so a list of
                // another type fails only when one of its elements is used.
                List<Operator> operators = (List<Operator>) value;
                FlexiLoadFragmentBinding binding = fragment.binding;
                // The fragment keeps the list, recycler and adapter, and the recycler gets exactly
                // the adapter stored through setAdapter.
                fragment.setOperators(operators);
                fragment.setRecyclerView(binding.operatorRecycler);
                fragment.setAdapter(new OperatorAdapter(operators, fragment.requireContext(), fragment));
                binding.operatorRecycler.setLayoutManager(
                        new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
                binding.operatorRecycler.setAdapter(fragment.getAdapter());
                return;
            }
            case 7: {
                HomeFragment fragment = (HomeFragment) target;
                Response response = (Response) value;
                // A failed HTTP reply gives a null profile, and so does a successful reply with no
                // body. Both cases take the toast branch.
                UserProfile profile = response.isSuccessful() ? (UserProfile) response.body() : null;
                // Comparing from the constant side keeps a null status from throwing. A null
                // status or any other value counts as failure.
                if (profile != null && "success".equals(profile.getStatus())) {
                    // Stored both as the shared instance and on the fragment before updateBalances
                    // runs.
                    UserProfile.Companion.setInstance(profile);
                    fragment.reseller = profile;
                    fragment.updateBalances();
                } else {
                    Toast.makeText(fragment.requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9: {
                MbankingFragment fragment = (MbankingFragment) target;
                List<Gateway> gateways = (List<Gateway>) value;
                FragmentMbankingBinding binding = fragment.binding;
                // Hidden even when the list is empty, which is what MbankingViewModel posts when
                // loading fails.
                binding.requestprogress.setVisibility(android.view.View.GONE);
                fragment.setGateways(gateways);
                binding.gatewayRecycler.setLayoutManager(
                        new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
                // Every delivery creates a new adapter that replaces the previous one.
                binding.gatewayRecycler.setAdapter(new GatewayAdapter(gateways, fragment.requireContext(), fragment));
                return;
            }
            default: {
                // The profile becomes the session, the session (LoginResponse) is saved for
                // auto-login, and the config load leads on to Home.
                LoginFragment fragment = (LoginFragment) target;
                Response response = (Response) value;
                UserProfile profile = response.isSuccessful() ? (UserProfile) response.body() : null;
                if (profile != null && "success".equals(profile.getStatus())) {
                    UserProfile.Companion.setInstance(profile);
                    // Saves LoginResponse.instance as JSON under AUTH_TOKEN_STRING, not the
                    // profile that was just received.
                    SharedPrefs.Companion.save_string(AppConstants.AUTH_TOKEN_STRING,
                            new Gson().toJson(LoginResponse.instance), fragment.requireContext());
                    // Runs last, once both the shared instance and the saved session are in place.
                    fragment.viewModel.loadController();
                } else {
                    // With a profile, the server's own response text is shown. Without one, a
                    // fixed message ending in the HTTP code is shown, so code 401 gives text
                    // ending in 401.
                    String message = profile != null ? profile.getResponse()
                            : "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code();
                    Toast.makeText(fragment.requireContext(), "Response: " + message, Toast.LENGTH_SHORT).show();
                    // A refused saved session (auto-login) falls back to the credential form.
                    if (fragment.binding != null) {
                        fragment.binding.progressBar.setVisibility(android.view.View.GONE);
                        fragment.binding.cardView9.setVisibility(android.view.View.VISIBLE);
                    }
                }
                return;
            }
        }
    }
}
