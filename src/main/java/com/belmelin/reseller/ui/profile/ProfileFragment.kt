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
import databinding.ProfileBinding
import kotlinx.coroutines.launch
import app.model.LoginResponse
import app.model.UserProfile
import photo.PhotoPickerContract
import session.SessionHelper
import soup.neumorphism.NeumorphImageView
import soup.neumorphism.NeumorphTextView
import app.profile.ProfileViewModel

class ProfileFragment : Fragment() {

    private var binding: ProfileBinding? = null
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same ViewModel survives rotation and view recreation,
        // but not the fragment itself.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        val view = inflater.inflate(R.layout.profile_fragment, container, false)

        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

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

        val b = ProfileBinding(
            view as ConstraintLayout,
            buttonText, gridLayout2, imageView, imageView33, nameChangeCard, nameImage,
            passwordChangecard, pinChangecard, profileImage, profileName, progressBar4,
            reselelrLevel, signout, stockBalance, textView4
        )
        binding = b

        bindUserInfo()

        val PROGRESS_DEF = 0
        // 0 is View.VISIBLE, so the bar shows until progressVisibility sends another value.
        b.progressBar4.setVisibility(PROGRESS_DEF)

        // Concatenating onto "" turns a null ANDROID_ID into the text "null", so reloadReseller
        // always gets a non-null string.
        val android_id =
            "" + Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)

        // Runs in viewModelScope, so the reload outlives this view; each onCreateView starts
        // another one.
        viewModel.viewModelScope.launch {
            viewModel.reloadReseller(android_id)
        }

        // Observers use viewLifecycleOwner so they stop at onDestroyView, before binding is
        // cleared.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { logout() }

        viewModel.reloadResult.observe(viewLifecycleOwner) { bindUserInfo() }

        b.signout.setOnClickListener { logout() }

        viewModel.progressVisibility.observe(viewLifecycleOwner) { g -> b.progressBar4.visibility = g }

        // Must be registered before the fragment is STARTED. The callback reads the current
        // binding rather than b, because the result can arrive on a recreated view.
        val photoLauncher = registerForActivityResult(PhotoPickerContract()) { result ->
            Glide.with(requireContext())
                .load(result)
                .circleCrop()
                .into(binding!!.profileImage)
        }

        b.nameChangeCard.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_profile_to_change_name)
        }
        b.pinChangecard.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_profile_to_change_pin)
        }
        b.passwordChangecard.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_profile_to_change_password)
        }

        b.profileImage.setOnClickListener {
            photoLauncher.launch(null)
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not held; the binding!! calls
        // below then throw.
        binding = null
    }

    /**
     * Only valid while the view exists. If UserProfile.instance is null, the level and balance
     * lines read "null" after their prefixes.
     */
    fun bindUserInfo() {
        val b = binding!!

        b.profileName.text = UserProfile.instance?.name

        val typeTitle = UserProfile.instance?.type?.title
        b.reselelrLevel.text = "লেভেলঃ " + typeTitle

        b.stockBalance.text = "স্টক ব্যালেন্সঃ " + UserProfile.instance?.stock_balance

        Glide.with(requireContext())
            .load(UserProfile.instance?.photo)
            .placeholder(R.drawable.logo_profile)
            .circleCrop()
            .into(b.profileImage)

    }

    fun logout() {

        SessionHelper()

        val sharedPreferences: SharedPreferences? =
            activity?.getSharedPreferences("com.mayerduwa.adminsharedprfs", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        // Clears the in-memory login and the stored preferences before navigating to the login
        // screen.
        LoginResponse.instance = null
        editor?.clear()
        editor?.apply()
        val action = ActionOnlyNavDirections(R.id.action_navigation_profile_to_navigation_login)
        findNavController().navigate(action)
    }

}
