/*
 * Builds the reseller home screen. onCreateView inflates the layout, looks up each required view
 * and assembles a FragmentHomeBinding by hand, then fills it from the UserProfile and AppConfig
 * singletons. Three four-column grids of HomeItem entries report taps back to onItemClick, which
 * turns each MenuOption into a navigation action, a toast or an external intent. After setup it
 * compares the installed version name with AppConfig, then either blocks with an update dialog or
 * shows the one-time notice and the image slider, and it may launch device registration in the
 * view model's scope. binding is valid only between onCreateView and onDestroyView, so
 * updateBalances checks it for null.
 */
package com.belmelin.reseller.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.billpay.listeners.ButtonClickListener
import com.afdhal_fa.imageslider.ImageSlider
import com.bumptech.glide.Glide
import com.belmelin.reseller.R
import com.scwang.wave.MultiWaveHeader
import com.belmelin.reseller.databinding.FragmentHomeBinding
import drive.DriveClickListener
import app.rensaria.ActionClickListener
import app.rensaria.MenuClickListener
import home.DialogClickHandler
import home.ExitClickListener
import home.HomeButtonAdapter
import home.HomeToBottomSheetAction
import home.HomeToRegistrationAction
import home.HomeToSendMoneyAction
import home.HomeViewModel
import imageslider.ImageSlideModel
import kotlinx.coroutines.launch
import listener.HomeItemListener
import events.MbankingEventObserver
import app.model.AppConfig
import app.model.AppConstants
import app.model.DialogHelper
import model.HomeItem
import app.model.MenuOption
import app.model.SharedPrefs
import app.model.UserProfile
import soup.neumorphism.NeumorphCardView
import soup.neumorphism.NeumorphImageView

/**
 * The fragment implements HomeItemListener itself, so each HomeButtonAdapter gets this as its
 * callback and every grid tap ends in onItemClick.
 */
class HomeFragment : Fragment(), HomeItemListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! calls in onCreateView rely
     * on it having just been assigned there.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    /**
     * Assigned in onCreateView from AppConfig.instance. Reading it before that throws
     * UninitializedPropertyAccessException, and the same holds for reseller.
     */
    lateinit var appConfig: AppConfig
    /**
     * Holds only the first grid's adapter; the second and third grids get adapters created inline.
     */
    private lateinit var adapter: HomeButtonAdapter
    lateinit var reseller: UserProfile
    private lateinit var homeViewModel: HomeViewModel
    /** Menu items of the three grids; built only while empty, so they survive view recreation. */
    private var mobileBankingItems: List<HomeItem> = mutableListOf()
    private var sendMoneyItems: List<HomeItem> = mutableListOf()
    private var mainItems: List<HomeItem> = mutableListOf()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With the fragment as owner, the view model outlives a view recreation and is cleared
        // only with the fragment, so the registration coroutine is not tied to the view.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        // Every view of the layout is required; the first missing one is reported by its id
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val name = ViewBindings.findChildViewById<TextView>(root, R.id.Name) ?: missingView(R.id.Name)
        val phonenumber =
            ViewBindings.findChildViewById<TextView>(root, R.id.Phonenumber) ?: missingView(R.id.Phonenumber)
        val resellerType =
            ViewBindings.findChildViewById<TextView>(root, R.id.ResellerType) ?: missingView(R.id.ResellerType)
        val balanceCard =
            ViewBindings.findChildViewById<NeumorphCardView>(root, R.id.balanceCard) ?: missingView(R.id.balanceCard)
        val bankBalance =
            ViewBindings.findChildViewById<TextView>(root, R.id.bank_balance) ?: missingView(R.id.bank_balance)
        val bankGrid =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bank_grid) ?: missingView(R.id.bank_grid)
        val cardView =
            ViewBindings.findChildViewById<NeumorphCardView>(root, R.id.cardView) ?: missingView(R.id.cardView)
        val driveBalance =
            ViewBindings.findChildViewById<TextView>(root, R.id.drive_balance) ?: missingView(R.id.drive_balance)
        val driveGrid =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.drive_grid) ?: missingView(R.id.drive_grid)
        // The layout root must be a LinearLayout, or this cast throws ClassCastException. It is
        // passed twice to the binding: once as the root and once as a named child.
        val rootLayout = root as LinearLayout
        val homefirstrecycler =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.homefirstrecycler)
                ?: missingView(R.id.homefirstrecycler)
        val homesecondrecycler =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.homesecondrecycler)
                ?: missingView(R.id.homesecondrecycler)
        val homethirdrecycler =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.homethirdrecycler)
                ?: missingView(R.id.homethirdrecycler)
        val imageSlide =
            ViewBindings.findChildViewById<ImageSlider>(root, R.id.imageSlide) ?: missingView(R.id.imageSlide)
        val imageView2 =
            ViewBindings.findChildViewById<NeumorphImageView>(root, R.id.imageView2) ?: missingView(R.id.imageView2)
        val imageView22 =
            ViewBindings.findChildViewById<ImageView>(root, R.id.imageView22) ?: missingView(R.id.imageView22)
        val imageView23 =
            ViewBindings.findChildViewById<ImageView>(root, R.id.imageView23) ?: missingView(R.id.imageView23)
        val imageView5 =
            ViewBindings.findChildViewById<ImageView>(root, R.id.imageView5) ?: missingView(R.id.imageView5)
        val linearLayout =
            ViewBindings.findChildViewById<NeumorphCardView>(root, R.id.linearLayout) ?: missingView(R.id.linearLayout)
        val noticeRunning =
            ViewBindings.findChildViewById<TextView>(root, R.id.noticeRunning) ?: missingView(R.id.noticeRunning)
        val noticeToolbar =
            ViewBindings.findChildViewById<ImageView>(root, R.id.notice_toolbar) ?: missingView(R.id.notice_toolbar)
        val telecomname =
            ViewBindings.findChildViewById<TextView>(root, R.id.telecomname) ?: missingView(R.id.telecomname)
        val textView11 =
            ViewBindings.findChildViewById<TextView>(root, R.id.textView11) ?: missingView(R.id.textView11)
        val textView211 =
            ViewBindings.findChildViewById<TextView>(root, R.id.textView211) ?: missingView(R.id.textView211)
        val textView213 =
            ViewBindings.findChildViewById<TextView>(root, R.id.textView213) ?: missingView(R.id.textView213)
        val topupBalance =
            ViewBindings.findChildViewById<TextView>(root, R.id.topup_balance) ?: missingView(R.id.topup_balance)
        val topupgrid =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.topupgrid) ?: missingView(R.id.topupgrid)
        val waveHeader =
            ViewBindings.findChildViewById<MultiWaveHeader>(root, R.id.waveHeader) ?: missingView(R.id.waveHeader)
        // Arguments are positional, so their order must match FragmentHomeBinding's constructor
        // parameter for parameter.
        binding = FragmentHomeBinding(
            rootLayout, name, phonenumber, resellerType,
            balanceCard, bankBalance, bankGrid, cardView, driveBalance,
            driveGrid, rootLayout, homefirstrecycler, homesecondrecycler, homethirdrecycler,
            imageSlide, imageView2, imageView22, imageView23, imageView5,
            linearLayout, noticeRunning, noticeToolbar, telecomname, textView11,
            textView211, textView213, topupBalance, topupgrid, waveHeader,
        )
        // The !! throws NullPointerException when no profile instance exists yet, so this screen
        // must open only after one is set.
        reseller = UserProfile.getInstance()!!
        appConfig = AppConfig.instance
        // Runs after both binding and reseller are assigned. Called any earlier, it would either
        // do nothing (null binding) or throw (uninitialised reseller).
        updateBalances()
        binding!!.noticeToolbar.setOnClickListener(MenuClickListener(this, 1))

        binding!!.noticeRunning.text = appConfig.running_notice
        // A TextView with marquee ellipsizing scrolls only while selected or focused; selecting it
        // lets the running notice scroll without taking focus.
        binding!!.noticeRunning.isSelected = true

        // A null type leaves the label empty, because the safe call yields null text.
        binding!!.resellerType.text = reseller.type?.title
        binding!!.name.text = reseller.name
        binding!!.phonenumber.text = reseller.phone
        binding!!.telecomname.text = resources.getString(R.string.app_name)
        // Glide shows the logo placeholder until the profile photo loads, then crops the result to
        // a circle in imageView2.
        Glide.with(requireContext())
            .load(UserProfile.getInstance()?.photo)
            .placeholder(R.drawable.logo)
            .circleCrop()
            .into(binding!!.imageView2)

        // Each balance block is hidden only when its flag is false; otherwise it keeps the
        // visibility set in the layout.
        if (!appConfig.drive_balance_active) {
            binding!!.driveGrid.visibility = View.GONE
        }
        if (!appConfig.bank_balance_active) {
            binding!!.bankGrid.visibility = View.GONE
        }
        if (!appConfig.topup_balance_active) {
            binding!!.topupgrid.visibility = View.GONE
        }

        binding!!.driveBalance.setOnClickListener(DriveClickListener(this, 1))

        binding!!.topupBalance.setOnClickListener(ActionClickListener(this, 2))

        binding!!.bankBalance.setOnClickListener(ButtonClickListener(this, 1))



        // With four items and a span count of four, each grid fills exactly one row.
        if (mainItems.isEmpty()) {
            mainItems = arrayListOf(
                HomeItem(R.drawable.blobtwo, R.drawable.rensaria, "টপ-আপ", MenuOption.Rensaria),
                HomeItem(R.drawable.blobtwo, R.drawable.driveoffer, "প্যাকেজ", MenuOption.PackageRecharge),
                HomeItem(
                    R.drawable.blobtwo,
                    R.drawable.registration,
                    "রেজিস্ট্রেশন",
                    MenuOption.Registration,
                ),
                HomeItem(R.drawable.blobtwo, R.drawable.helpline, "হেল্প-লাইন", MenuOption.Helpline),
            )
        }

        adapter = HomeButtonAdapter(
            mainItems,
            activity,
            this,
        )
        // setHasFixedSize tells RecyclerView that adapter changes don't resize the list itself, so
        // it can skip a relayout of its parent.
        binding!!.homefirstrecycler.also {
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(activity, 4)
            it.adapter = adapter
        }


        if (sendMoneyItems.isEmpty()) {
            sendMoneyItems =
                arrayListOf(
                    HomeItem(R.drawable.blobtwo, R.drawable.sendmoney, "সেন্ড-মানি", MenuOption.SendMoney),
                    HomeItem(
                        R.drawable.blobtwo,
                        R.drawable.addbalance,
                        "এড বেলেন্স",
                        MenuOption.AddBalance,
                    ),
                    HomeItem(
                        R.drawable.blobtwo,
                        R.drawable.under_reseller,
                        "আমার রিসেলার",
                        MenuOption.UnderReseller,
                    ),
                    HomeItem(R.drawable.blobtwo, R.drawable.transaction, "লেনদেন", MenuOption.Transaction),
                )
        }
        binding!!.homesecondrecycler.also {
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(activity, 4)
            it.adapter =
                HomeButtonAdapter(
                    sendMoneyItems,
                    activity,
                    this,
                )
        }


        if (mobileBankingItems.isEmpty()) {
            mobileBankingItems =
                arrayListOf(
                    HomeItem(
                        R.drawable.blobtwo,
                        R.drawable.mobile_banking,
                        "মোবাইল ব্যাংকিং",
                        MenuOption.MobileBanking,
                    ),
                    HomeItem(
                        R.drawable.blobtwo,
                        R.drawable.manual,
                        "নীতি মালা",
                        MenuOption.Rules,
                    ),
                    HomeItem(R.drawable.blobtwo, R.drawable.billpay, "বিল পে", MenuOption.Billpay),
                    HomeItem(
                        R.drawable.blobtwo,
                        R.drawable.youtube,
                        "\u099f\u09bf\u0989\u099f\u09cb\u09b0\u09bf\u09df\u09be\u09b2",
                        MenuOption.Youtube,
                    ),
                )
        }

        binding!!.homethirdrecycler.also {
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(activity, 4)
            it.adapter =
                HomeButtonAdapter(
                    mobileBankingItems,
                    activity,
                    this,
                )
        }

        val versionName: String
        // If the package lookup fails, an empty name is used, so the comparison below then decides
        // against the configured version.
        versionName =
            try {
                val packageInfo =
                    requireContext().packageManager.getPackageInfo(
                        requireContext().packageName,
                        0,
                    )
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        // The check is plain string equality, so any difference shows the dialog, newer or older.
        // For example, config "2.1" against installed "2.2" still blocks. The dialog can't be
        // cancelled, so only its two buttons close it, and the notice and slider below are then
        // skipped.
        if (!appConfig.app_version.equals(versionName)) {
            AlertDialog
                .Builder(activity)
                .setTitle("UPDATE NEEDED!!")
                .setMessage("New Version Available On play Store. Please Update Your App First")
                .setNegativeButton("Exit!!", ExitClickListener(this))
                .setPositiveButton("Update", DialogClickHandler(this, 0))
                .setCancelable(false)
                .show()
        } else {
            // Clearing isIstoshow on the shared AppConfig makes the notice appear once per config
            // instance, not on every view recreation.
            if (appConfig.notice != null && appConfig.isIstoshow) {
                DialogHelper().msg(activity, appConfig.notice, "Notice")
                appConfig.isIstoshow = false
            }
            // The slider always gets exactly the three configured slide images, in this order.
            val imageList: MutableList<ImageSlideModel> = ArrayList()
            imageList.add(ImageSlideModel(appConfig.appslide1, ""))
            imageList.add(ImageSlideModel(appConfig.appslide2, " "))
            imageList.add(ImageSlideModel(appConfig.appslide3, " "))
            binding!!.imageSlide.setImageList(imageList)
            binding!!.imageSlide.startSliding()
        }
        // AppConstants.isloadneed is process-wide. registerDevice clears it first, so registration
        // runs at most once until something sets the flag again.
        if (AppConstants.isloadneed) {
            registerDevice()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view doesn't add a second one.
        homeViewModel.navigationEvents.observe(
            viewLifecycleOwner,
            MbankingEventObserver(this, 7),
        )
        return root
    }

    /**
     * After this, binding is null, the destroyed views are released and updateBalances becomes a
     * no-op until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The action bar is hidden while this screen is visible and shown again in onStop. The cast
     * and !! throw if the host is not an AppCompatActivity or has no support action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    /**
     * Hiding again here keeps the bar hidden while the fragment is paused but still partly
     * visible.
     */
    override fun onPause() {
        super.onPause()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    /**
     * Restores the action bar for whichever screen becomes visible next.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    /**
     * Each branch yields a NavDirections that is navigated once at the end. Branches that return
     * early never navigate: a refused registration, the video link, and a null or unmatched item.
     * A null item makes item?.type null, so no branch matches and it falls to the final return.
     * Options are compared by identity with ===.
     */
    override fun onItemClick(item: HomeItem?) {
        val action: NavDirections =
            if (item?.type === MenuOption.Rensaria) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_rensaRiaFragment)
            } else if (item?.type === MenuOption.SendMoney) {
                HomeToSendMoneyAction("")
            } else if (item?.type === MenuOption.PackageRecharge) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_packageFragment)
            } else if (item?.type === MenuOption.Transaction) {
                HomeToBottomSheetAction("ট্রাঞ্জেকশন ব্যালেন্স সিলেক্ট করুন", false)
            } else if (item?.type === MenuOption.AddBalance) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_selectGatewayFragment)
            } else if (item?.type === MenuOption.Registration) {
                // A reseller whose type id is 1 gets a toast with its type title and no
                // navigation. Any other id, or a null type, proceeds to registration.
                if (reseller.type?.id == 1) {
                    Toast
                        .makeText(
                            activity,
                            "${reseller.type?.title} নতুন রিসেলার বানাতে পারবেন নাহ!",
                            Toast.LENGTH_SHORT,
                        ).show()
                    return
                }
                HomeToRegistrationAction(false)
            } else if (item?.type === MenuOption.Billpay) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_billpayFragment)
            } else if (item?.type === MenuOption.Helpline) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_helplineFragment)
            } else if (item?.type === MenuOption.MobileBanking) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_mbankingFragment)
            } else if (item?.type === MenuOption.Rules) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_rulesRegulationFragment)
            } else if (item?.type === MenuOption.Youtube) {
                // Opens the configured link with ACTION_VIEW in another app; a null link does
                // nothing. Either way the method returns without navigating.
                if (appConfig.youtube_link != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(appConfig.youtube_link)
                    startActivity(intent)
                }
                return
            } else if (item?.type === MenuOption.UnderReseller) {
                ActionOnlyNavDirections(R.id.action_navigation_home_to_myResellersFragment)
            } else {
                return
            }
        // navigate resolves the action from the current destination, so each action id used above
        // must be defined on the home destination in the nav graph.
        findNavController().navigate(action)
    }

    /**
     * Reads the device id and the saved FCM token on the main thread, then hands both to
     * registerDeviceTask in a coroutine.
     */
    fun registerDevice() {
        AppConstants.isloadneed = false
        // Prepending an empty string turns a null ANDROID_ID into the text "null" rather than a
        // null value, so deviceID is never null.
        val deviceID =
            "" +
                Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
        // Reads the token stored under the "FCM_TOKEN" key. Its value depends on what was saved
        // earlier.
        val token = SharedPrefs.get_a_saved_string("FCM_TOKEN", requireContext())
        // Launched in viewModelScope, so the task keeps running if the view is destroyed and is
        // cancelled only when the view model is cleared.
        homeViewModel.viewModelScope.launch {
            registerDeviceTask(
                deviceId = deviceID,
                homeViewModel = homeViewModel,
                fcmToken = token,
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Shows the three balances of the reseller captured in onCreateView, each with a " TK" suffix.
     * For example, a balance of 150 shows as "150 TK". A null binding skips the update, so it can
     * be called at any time after reseller is set.
     */
    fun updateBalances() {
        val b = binding
        if (b != null) {
            b.driveBalance.text = "${reseller.drive_balance} TK"
            b.topupBalance.text = "${reseller.balance} TK"
            b.bankBalance.text = "${reseller.bank_balance} TK"
        }
    }
}
