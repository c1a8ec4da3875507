/*
 * Builds the login screen: it restores a saved login response from shared preferences, then either
 * starts loading reseller data or shows the credential card. Three view-model results are observed
 * for the view's lifetime, and four views get click listeners that each take this fragment and an
 * integer. When no FCM token is stored yet, it subscribes to the "all" topic and requests a token.
 * The action bar is hidden while the fragment is started and shown again on stop.
 */
package com.belmelin.reseller.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import app.rensaria.ActionClickListener
import app.photo.CallbackAdapter
import drive.DriveClickListener
import app.model.DialogClickListener
import app.model.LoginResponse
import app.model.SharedPrefs
import com.belmelin.reseller.databinding.LoginFragmentBinding
import app.billpay.listeners.ButtonClickListener
import app.billpay.listeners.ResultDispatcher
import events.MbankingEventObserver
import support.LoginRepository
import crashlytics.bridge.AnalyticsListenerAdapter
import observers.MbankingStateObserver
import app.login.LoginViewModel
import factory.ViewModelFactory

class LoginFragment : Fragment() {

    /**
     * Assigned at the start of onCreateView; reading it earlier throws.
     */
    lateinit var viewModel: LoginViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField var binding: LoginFragmentBinding? = null
    @JvmField val TAG = "LoginFragment"
    @JvmField var lastClickTime: Long = 0
    @JvmField var isSaving = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same view model survives configuration changes; the
        // factory's repository is used only when it is first created.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(LoginRepository())
        ).get(LoginViewModel::class.java)

        val binding = LoginFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // Lifts all StrictMode thread-policy checks on the calling thread, so disk or network
        // calls made there are not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // Observing with the view lifecycle removes these observers when the view is destroyed,
        // which matches binding being cleared.
        viewModel.controllerResult.observe(viewLifecycleOwner, ResultDispatcher(this, 7))
        viewModel.resellerResult.observe(viewLifecycleOwner, MbankingEventObserver(this, 1))
        viewModel.loginResult.observe(viewLifecycleOwner, AnalyticsListenerAdapter(this, 7))

        // Once a token is stored, later launches skip both Firebase calls.
        if (SharedPrefs.get_a_saved_string("FCM_TOKEN", requireContext()) == null) {
            Firebase.messaging.subscribeToTopic("all").addOnCompleteListener(CallbackAdapter(this, 0))
            Firebase.messaging.token.addOnCompleteListener(MbankingStateObserver(this, 2))
        }

        val prefs: SharedPreferences? = requireContext().getSharedPreferences(
            "com.mayerduwa.adminsharedprfs",
            Context.MODE_PRIVATE
        )
        val savedLoginJson = prefs?.getString("aldk3iaxkfjsdkSuth", null)

        // Gson returns null for a null string, so a missing entry leaves savedLogin null.
        val savedLogin: LoginResponse? = Gson().fromJson(savedLoginJson, LoginResponse::class.java)
        // Publishes the restored response, which may be null, for other code to read.
        LoginResponse.instance = savedLogin

        Log.e(TAG, "checkIfLoggedIn: " + (savedLogin?.access != null))
        // Both conditions must hold; a saved response whose status is "error" falls through to the
        // credential card.
        if (savedLogin?.access != null && savedLogin.status == "success") {
            // Concatenating with "" makes getAndroidId non-null, so the !! cannot throw; the token
            // may still be null.
            viewModel.loadReseller(getAndroidId()!!, getFcmToken())
            Toast.makeText(requireContext(), "লগ-ইন হচ্ছে ... ", Toast.LENGTH_SHORT).show()
        } else {
            binding.cardView9.visibility = View.VISIBLE
            binding.loginTextForgotpass.visibility = View.GONE
        }
        binding.otpButton.setOnClickListener(DriveClickListener(this, 2))
        binding.loginButton.setOnClickListener(ActionClickListener(this, 3))
        binding.pin.setOnClickListener(ButtonClickListener(this, 2))
        binding.credentialGroup.setOnClickListener(DialogClickListener(this, 1))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        (activity as AppCompatActivity).supportActionBar!!.hide()
    }
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is gone.
        binding = null
    }
    fun getAndroidId(): String? {
        return "" + Settings.Secure.getString(requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID)
    }

    fun getFcmToken(): String? {
        // Returns null until a token has been saved.
        return SharedPrefs.get_a_saved_string("FCM_TOKEN", requireContext())

    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
