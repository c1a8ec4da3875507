/*
 * Shows the name, level, stock balance and photo held in UserProfile.instance, and wires the cards
 * and buttons for changing the name, PIN, password and photo and for signing out. onCreateView
 * builds the view binding by hand from required child views, fills it through bindUserInfo, starts
 * a reseller reload in the ProfileViewModel with the device's ANDROID_ID, and attaches LiveData
 * observers and click handlers. The binding is shared state: it is set in onCreateView and cleared
 * in onDestroyView, and bindUserInfo dereferences it with !!, so it may only run while the view
 * exists. Signing out clears the saved preferences and LoginResponse.instance, then navigates to
 * the login screen.
 */
package com.belmelin.reseller.ui.profile

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.belmelin.reseller.R
import com.belmelin.reseller.databinding.ProfileFragmentBinding
import kotlinx.coroutines.launch
import app.model.LoginResponse
import app.model.UserProfile
import com.canhub.cropper.CropImageContract
import android.app.AlertDialog
import android.app.Dialog
import android.widget.EditText
import app.billpay.listeners.ResultDispatcher
import app.model.DialogButtonListener
import app.photo.CallbackAdapter
import app.rensaria.ActionClickListener
import crashlytics.bridge.AnalyticsListenerAdapter
import home.DialogClickHandler
import session.SessionHelper
import soup.neumorphism.NeumorphImageView
import soup.neumorphism.NeumorphTextView
import app.profile.ProfileViewModel

class ProfileFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField var binding: ProfileFragmentBinding? = null
    /** Set by the password card so PinChangeClickListener changes the password, not the PIN. */
    @JvmField var changingPassword = false
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same ViewModel instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        val view = inflater.inflate(R.layout.profile_fragment, container, false)

        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // All fifteen lookups finish before the binding is built, so a layout missing any of these
        // ids fails here with the id's resource name.
        val buttonText: TextView = requireChild(R.id.button_text)
        val gridLayout2: GridLayout = requireChild(R.id.gridLayout2)
        val imageView: ImageView = requireChild(R.id.imageView)
        val imageView33: ImageView = requireChild(R.id.imageView33)
        val nameChangeCard: CardView = requireChild(R.id.name_change_card)
        val nameImage: ImageView = requireChild(R.id.nameImage)
        val passwordChangecard: CardView = requireChild(R.id.password_changecard)
        val pinChangecard: CardView = requireChild(R.id.pin_changecard)
        val profileImage: NeumorphImageView = requireChild(R.id.profileImage)
        val profileName: NeumorphTextView = requireChild(R.id.profileName)
        val progressBar4: ProgressBar = requireChild(R.id.progressBar4)
        val reselelrLevel: TextView = requireChild(R.id.reselelr_level)
        val signout: Button = requireChild(R.id.signout)
        val stockBalance: TextView = requireChild(R.id.stockBalance)
        val textView4: TextView = requireChild(R.id.textView4)

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val b = ProfileFragmentBinding(
            view as ConstraintLayout,
            buttonText, gridLayout2, imageView, imageView33, nameChangeCard, nameImage,
            passwordChangecard, pinChangecard, profileImage, profileName, progressBar4,
            reselelrLevel, signout, stockBalance, textView4
        )
        binding = b

        // Must follow the assignment above, because bindUserInfo reads binding with !!.
        bindUserInfo()

        // The bar shows until progressVisibility sends another value.
        b.progressBar4.setVisibility(View.VISIBLE)

        // The empty-string prefix gives a non-null String, so a null lookup becomes the text
        // "null".
        val androidId =
            "" + Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)

        // Runs in viewModelScope, so the reload continues across view recreation and is cancelled
        // only when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            viewModel.reloadReseller(androidId)
        }

        // Both observers use viewLifecycleOwner, so they stop receiving values once onDestroyView
        // has nulled the binding.
        viewModel.actionResult.observe(viewLifecycleOwner, ResultDispatcher(this, 9))

        viewModel.profile.observe(viewLifecycleOwner, AnalyticsListenerAdapter(this, 9))

        b.signout.setOnClickListener { logout() }

        // The result launcher is registered while the fragment is being created, before it starts,
        // which registerForActivityResult requires; the profile-photo dialog later hands it to
        // DialogClickHandler.
        val photoLauncher = registerForActivityResult(CropImageContract()) { CallbackAdapter(this, 0).onActivityResult(it) }

        // Each tap builds a new dialog, and its button listener gets the name field, this fragment
        // and the dialog.
        b.nameChangeCard.setOnClickListener {
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.name_change_dialog)
            dialog.findViewById<View>(R.id.name_change_button).setOnClickListener(
                ui.slider.ActionClickListener(dialog.findViewById<EditText>(R.id.name_edit), this, dialog, 1))
            dialog.show()
        }
        // Both cards use the same listener, so changingPassword is set before onClick to tell the
        // two taps apart.
        b.pinChangecard.setOnClickListener {
            changingPassword = false
            ActionClickListener(this, 5).onClick(it)
        }
        b.passwordChangecard.setOnClickListener {
            changingPassword = true
            ActionClickListener(this, 5).onClick(it)
        }

        b.profileImage.setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage("Change the profile photo?")
                .setPositiveButton("Yes", DialogClickHandler(photoLauncher, 2))
                .setNegativeButton("No", DialogButtonListener.PROFILE_DISMISS).show()
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is gone; bindUserInfo would throw from here
        // until the next onCreateView.
        binding = null
    }

    fun bindUserInfo() {
        // Throws NullPointerException if called outside the view's lifetime.
        val b = binding!!

        b.profileName.text = UserProfile.instance?.name

        val typeTitle = UserProfile.instance?.type?.title
        b.reselelrLevel.text = "লেভেলঃ " + typeTitle

        b.stockBalance.text = "স্টক ব্যালেন্সঃ " + UserProfile.instance?.stock_balance

        // logo_profile shows until the photo loads or if it fails, and circleCrop crops the image
        // to a circle; requireContext throws if the fragment is detached.
        Glide.with(requireContext())
            .load(UserProfile.instance?.photo)
            .placeholder(R.drawable.logo_profile)
            .circleCrop()
            .into(b.profileImage)

    }

    fun logout() {

        SessionHelper()

        // If the fragment has no activity, sharedPreferences and editor are null and clearing is
        // skipped, but the session is still dropped and navigation still runs.
        val sharedPreferences: SharedPreferences? =
            activity?.getSharedPreferences("com.mayerduwa.adminsharedprfs", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        LoginResponse.instance = null
        editor?.clear()
        // apply writes the cleared preferences asynchronously, so navigation does not wait for the
        // disk write.
        editor?.apply()
        // Leaves the profile screen only after the stored session state is cleared.
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_navigation_profile_to_navigation_login))
    }

    /** Positive button of a DialogClickHandler(this, 1) confirm dialog: signs out. */
    fun onDialogConfirmed() {
        logout()
    }


    companion object {
        const val defaultValue = 0
    }

}
