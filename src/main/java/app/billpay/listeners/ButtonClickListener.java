/*
 * Handles taps for four screens by kind: 0 opens a biller picker for BillpayFragment, 1 puts a
 * loading text in three HomeFragment fields and calls registerDevice, 2 moves from login to
 * registration, and any other value opens a product type picker for RegistrationFragment. target
 * is cast to the fragment type its branch expects, so pairing a kind with another fragment throws
 * ClassCastException at click time. Each picker hands the tapped position to ItemClickListener or
 * TypeClickListener, and each of those is built with the list that the positions index.
 */
package app.billpay.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.registration.RegistrationFragment;

import java.util.ArrayList;
import java.util.List;

import com.belmelin.reseller.databinding.FragmentHomeBinding;
import app.model.BillItem;
import app.model.DialogHelper;
import app.model.ProductType;
import app.model.UserProfile;
import signup.TypeClickListener;

import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several fragments; the kind given to the constructor selects the action. */

public final class ButtonClickListener implements View.OnClickListener{

    /**
     * Typed as Object and cast inside onClick by kind, so any fragment can be stored but only the
     * matching one works.
     */
    public final Object target;
    public final int kind;

    public ButtonClickListener(Fragment fragment, final int kind) {
        this.target = fragment;
        this.kind = kind;
    }
    
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                BillpayFragment fragment = (BillpayFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Names are added in billers order so that the clicked position maps back to
                // the same bill in ItemClickListener.
                ArrayList<String> mylist = new ArrayList<String>();
                for (BillItem model : fragment.billers) {
                    mylist.add(model.getName());
                }
                ItemClickListener itemListener = new ItemClickListener(mylist, fragment);
                new DialogHelper().itemlist(fragment.getActivity(), "Choose An Option", mylist, itemListener);
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentHomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The three fields show the placeholder before registerDevice is called and keep
                // it until something sets them again.
                binding.balanceText.setText("load..");
                FragmentHomeBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.statusText.setText("load..");
                FragmentHomeBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.detailText.setText("load..");
                fragment.registerDevice();
                return;
            }
            case 2: {
                LoginFragment loginFragment = (LoginFragment) target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(loginFragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("registration_type", true);
                // Navigating by action id works only while the current destination defines that
                // action; otherwise NavController throws. The bundle passes registration_type set
                // to true as the destination's argument.
                navController.navigate(R.id.action_navigation_login_to_registrationFragment, bundle, null);
                return;
            }
            default: {
                RegistrationFragment fragment = (RegistrationFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList list = new ArrayList();
                for (ProductType productType : fragment.productTypes) {
                    list.add(productType.getTitle());
                }
                TypeClickListener typeListener = new TypeClickListener(list, fragment);
                DialogHelper dialogHelper = new DialogHelper();
                Context context = fragment.requireContext();
                // typeId stays null when there is no profile instance or the profile has no type,
                // and checkNotNull then throws before any dialog opens.
                Integer typeId = null;
                UserProfile profile = UserProfile.Companion.getInstance();
                if (profile != null) {
                    ProductType type = profile.getType();
                    if (type != null) {
                        typeId = type.getId();
                    }
                }
                Intrinsics.checkNotNull(typeId);
                // Only the first typeId - 1 titles are offered: with titles A, B, C, D and typeId
                // 3, subList(0, 2) shows A and B. A typeId of 1 gives an empty dialog, and a
                // typeId below 1 or above size + 1 makes subList throw. The sublist is a prefix of
                // the list that TypeClickListener holds, so a tapped position names the same title
                // in both.
                List<String> subList = list.subList(0, typeId.intValue() - 1);
                dialogHelper.itemlist(context, "Choose An Option", subList, typeListener);
                return;
            }
        }
    }
    
    
    
}
