/*
 * Acts as one callback object for several unrelated asynchronous sources: a Firebase Deferred
 * handler, Task continuations, a completion listener and LiveData observers. The deferred handler
 * is the one AnalyticsBridge registers. When the analytics connector appears, it registers an
 * AnalyticsMessageListener and swaps the bridge's disabled defaults for live loggers. The Task
 * callbacks cancel a scheduled future, release a latch, or queue a pending task under a topic key.
 * onChanged serves the LiveData observers of several fragments, chosen by tag. Most of its
 * branches first hide the fragment's progress bar, then turn a network response or status message
 * into adapters, dialogs, toasts or view changes.
 */
package crashlytics.bridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LoginViewModel;
import auth.OtpCountdown;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torvivia.topup.ui.rensaria.RensaRiaFragment;
import com.belmelin.reseller.ui.history.HistoryFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.package_recharge.PackageFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;
import com.belmelin.reseller.ui.registration.RegistrationFragment;

import app.serial.e0_2;
import app.serial.f0_2;
import app.serial.h0_2;

import com.belmelin.reseller.databinding.FragmentHistoryBinding;

import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding;
import com.belmelin.reseller.databinding.LoginFragmentBinding;
import com.belmelin.reseller.databinding.FragmentPackageBinding;
import com.belmelin.reseller.databinding.ProfileFragmentBinding;

import f7.j0_2;

import app.history.HistoryAdapter;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.model.AppConstants;
import app.model.LoginResponse;
import app.model.DialogHelper;
import app.model.ResultStatus;
import app.model.ProductType;
import app.model.ViewModelResponse;
import app.model.UserProfile;

import app.offers.OfferAdapter;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;

import app.rensaria.RensaRiaViewModel;

/**
 * Shared callback object; {@code tag} selects which behaviour runs and
 * {@code receiver} holds the object the callback works on.
 */
public final class AnalyticsListenerAdapter
implements
    Deferred.DeferredHandler,
    Continuation,
    w7.a_2.a_3,
    SuccessContinuation,
    OnCompleteListener,
    Observer {
    /**
     * Values 5 to 9 pick a fragment branch in onChanged(); any other value, including the 0 passed by
     * AnalyticsBridge, falls through to the registration branch. Each method casts receiver to a
     * fixed type, so a mismatched receiver throws ClassCastException.
     */
    public final int tag;
    public final Object receiver;

    public AnalyticsListenerAdapter(Object receiver,
        int tag) {
        this.tag = tag;
        this.receiver = receiver;
    }

    /**
     * SuccessContinuation step: it takes the earlier task's successful result as an h0_2 and the
     * receiver as a topic String, and returns a task that is still pending when this method
     * returns.
     */
    @Override
    public final Task then(Object value) {
        String topic = (String)this
            .receiver;
        h0_2 subscriber = (h0_2)value;
        String firebaseMessaging = FirebaseMessaging.INSTANCE_ID_SCOPE;
        Objects
            .requireNonNull(subscriber);
        // The operation is built from the literal "S" and the topic. Its c field is the key used
        // both for the store update below and for the queue of waiting tasks.
        e0_2 operation = new e0_2(
            "S",
            topic);
        final f0_2 store = subscriber.h;
        // The store is updated while holding the store's own monitor, and before the waiter is
        // queued, so that update is already done by the time subscriber.f() is called.
        synchronized (store) {
            store.b.a(
                operation.c);
        }
        // Each call gets its own completion source. Nothing here completes it, so the returned
        // task finishes only when other code completes the source taken from the queue.
        final TaskCompletionSource taskSource = new TaskCompletionSource<>();
        // The map is guarded by its own monitor. The check-then-put creates a queue the first time
        // a key is used. A repeated topic appends to the existing queue instead of replacing it,
        // so duplicate calls each keep their own pending task.
        synchronized (subscriber.e) {
            final String key = operation.c;
            ArrayDeque<TaskCompletionSource<Void>> set;
            if (subscriber.e.containsKey(
                key)) {
                set = subscriber.e
                    .get(key);
            } else {
                set = new ArrayDeque<>();
                subscriber.e
                    .put(key,
                        set);
            }
            set
                .add(taskSource);
        }
        final Task task = taskSource.getTask();
        // Called after the lock on subscriber.e is released, so f() does not run while that lock
        // is held.
        subscriber.f();
        return task;
    }

    /**
     * Runs when the deferred connector becomes available. It registers one message listener,
     * preferring the "clx" origin and falling back to "crash". Only a non-null handle leads to the
     * bridge's loggers being replaced.
     */
    @Override
    public final void handle(final Provider provider) {
        final AnalyticsBridge analyticsBridge = (AnalyticsBridge)this
            .receiver;
        Objects
            .requireNonNull(analyticsBridge);
        final Logger logger = Logger.getLogger();
        logger
            .d("AnalyticsConnector now available.");
        // The origin logger is created before registration is tried, so when both attempts fail it
        // is built and then simply not used.
        final AnalyticsConnector connector = (AnalyticsConnector)provider.get();
        final CrashlyticsOriginAnalyticsEventLogger eventsExecutor = new CrashlyticsOriginAnalyticsEventLogger(
            connector);
        // The same listener instance is offered to both registration attempts. Its two logger
        // fields stay null until the locked block below sets them, so any event arriving in
        // between is ignored by it.
        final AnalyticsMessageListener analyticsMessageListener = new AnalyticsMessageListener();
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener(
            "clx",
            analyticsMessageListener);
        // A null handle means the "clx" registration was refused. The second attempt uses the
        // "crash" origin, and only success there logs the upgrade warning.
        if (handle == null) {
            // This line is printed only when debug logging is enabled for the tag.
            if (Log
                .isLoggable(
                    "FirebaseCrashlytics",
                    Log.DEBUG)) {
                Log
                    .d(
                        "FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector
                .registerAnalyticsConnectorListener(
                    "crash",
                    analyticsMessageListener);
            if (handle != null) {
                Log
                    .w(
                        "FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // Reached with a handle from either origin. When both attempts returned null, the else
        // branch only warns, and the bridge keeps the disabled breadcrumb source and unavailable
        // logger set in its constructor.
        if (handle != null) {
            logger
                .d("Registered Firebase Analytics listener.");
            // A fresh breadcrumb receiver replaces the disabled source. The message listener sends
            // it every event whose params are not marked with the clx origin.
            final BreadcrumbAnalyticsEventReceiver fallbackLogger = new BreadcrumbAnalyticsEventReceiver(
                );
            // Events whose params carry the clx origin go to this wrapper around the origin
            // logger, which is given a 500 millisecond time limit.
            final BlockingAnalyticsEventLogger asyncHandler = new BlockingAnalyticsEventLogger(
                eventsExecutor,
                500,
                TimeUnit.MILLISECONDS);
            // Copying the queued handlers and publishing both loggers happen under one lock on the
            // bridge. Code that also synchronizes on the bridge therefore sees either the old
            // defaults, or the new pair with every listed handler already registered. Example:
            // with two handlers listed, both are registered on the new receiver before
            // fallbackLogger points at it.
            synchronized (analyticsBridge) {
                final Iterator<BreadcrumbHandler> iterator = analyticsBridge
                    .listeners
                    .iterator();
                while (iterator
                    .hasNext()) {
                    fallbackLogger
                        .registerBreadcrumbHandler(
                            iterator
                                .next());
                }
                // The listener's fields are wired only after the handlers are copied, so the
                // receiver holds every queued handler before it can be handed any event.
                analyticsMessageListener
                    .otherLogger = fallbackLogger;
                analyticsMessageListener
                    .crashReportLogger = asyncHandler;
                // Both bridge fields are volatile, so readers outside the lock see the new loggers
                // once they are written.
                analyticsBridge
                    .fallbackLogger = fallbackLogger;
                analyticsBridge
                    .asyncHandler = asyncHandler;
            }
        } else {
            logger
                .w("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Completion listener for any task outcome: success, failure or cancellation. It cancels the
     * receiver's scheduled future with false, so a run already in progress is not interrupted.
     * Cancelling a future that is already done has no effect.
     */
    @Override
    public final void onComplete(final Task task) {
        ((ScheduledFuture)this
            .receiver).cancel(
                false);
    }

    /**
     * Continuation that ignores the task's result and outcome and counts down the receiver latch.
     * A thread waiting on the latch is released even when the task failed, and the null return
     * becomes the continuation task's result.
     */
    @Override
    public final Object then(final Task task) {
        final CountDownLatch latch = (CountDownLatch)this
            .receiver;
        final ExecutorService executor = j0_2.a;
        latch.countDown();
        return null;
    }

    /**
     * LiveData delivers values on the main thread, and every branch relies on that to touch views,
     * dialogs and toasts directly.
     */
    @Override
    public final void onChanged(final Object value) {
        switch (this
            .tag) {
            default: {
                // Results are appended, so each successful delivery adds its levels to the ones
                // already loaded.
                final RegistrationFragment registrationFragment = (RegistrationFragment)this
                    .receiver;
                // Expects a non-null response. A successful one with a null body fails
                // checkNotNull with a NullPointerException before anything is added.
                final retrofit2.Response response = (retrofit2.Response)value;
                Intrinsics.checkNotNullParameter(
                    registrationFragment,
                    "this$0");
                if (response
                    .isSuccessful()) {
                    final List<ProductType> resellerLevels = registrationFragment
                        .productTypes;
                    final Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // Example: with two levels already loaded and a body of three, productTypes
                    // holds five afterwards. A second delivery of the same body adds the three
                    // again as duplicates.
                    resellerLevels
                        .addAll((Collection)body);
                } else {
                    // A failure leaves productTypes untouched and only shows a short toast.
                    Toast
                        .makeText(registrationFragment
                            .requireContext(),
                            "Reseller Level not loaded",
                            Toast.LENGTH_SHORT)
                        .show();
                }
                return;
            }
            case 5: {
                final RensaRiaFragment rensaRiaFragment = (RensaRiaFragment)this
                    .receiver;
                final ViewModelResponse statusMessage = (ViewModelResponse)value;
                Intrinsics.checkNotNullParameter(
                    rensaRiaFragment,
                    "this$0");
                // A null status, or one already marked shown, is ignored entirely and leaves the
                // progress bar as it is.
                if (statusMessage != null && !statusMessage
                    .getShown()) {
                    final FlexiLoadFragmentBinding binding = rensaRiaFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding);
                    binding
                        .progressBar
                        .setVisibility(
                            View.GONE);
                    // The companion flag is set to true on every unshown status, whether it
                    // reports success or not.
                    AppConstants.Companion
                        .setIsloadneed(
                            true);
                    // Only ResultStatus.succes selects the success dialog. Any other type,
                    // including null, gets the error dialog.
                    if (statusMessage
                        .getMsgType() == ResultStatus.succes) {
                        new DialogHelper()
                            .success(rensaRiaFragment
                                .getActivity(),
                                statusMessage
                                    .getMsg(),
                                statusMessage
                                    .getTitle());
                    } else {
                        new DialogHelper()
                            .error(rensaRiaFragment
                                .getActivity(),
                                statusMessage
                                    .getMsg(),
                                statusMessage
                                    .getTitle());
                    }
                    // After the dialog, statusData is given a new response with null fields and
                    // true as its last argument. postValue hands it to the main thread later, so
                    // this observer meets it on a later call, where the getShown check decides
                    // whether it is skipped.
                    final RensaRiaViewModel viewModel = rensaRiaFragment
                        .viewModel;
                    if (viewModel != null) {
                        viewModel
                            .statusData
                            .postValue(
                                new ViewModelResponse(
                                    null,
                                    null,
                                    null,
                                    true));
                        return;
                    }
                    // A viewModel that was never assigned makes this throw
                    // UninitializedPropertyAccessException naming viewModel. The throw that
                    // follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException(
                        "viewModel");
                    throw null;
                }
                return;
            }
            case 6: {
                final HistoryFragment historyFragment = (HistoryFragment)this
                    .receiver;
                final retrofit2.Response response = (retrofit2.Response)value;
                Intrinsics.checkNotNullParameter(
                    historyFragment,
                    "this$0");
                // The progress bar is hidden before the null check, so even a null response clears
                // it. A null response then does nothing else.
                final FragmentHistoryBinding binding2 = historyFragment
                    .binding;
                Intrinsics.checkNotNull(
                    binding2);
                binding2
                    .progressBar
                    .setVisibility(
                        View.GONE);
                if (response != null) {
                    if (response
                        .isSuccessful()) {
                        final FragmentHistoryBinding binding3 = historyFragment
                            .binding;
                        Intrinsics.checkNotNull(
                            binding3);
                        // The fixed-size flag and layout manager are set on every successful
                        // response, even one with a null body. In that case no adapter is
                        // attached, and any earlier adapter stays in place.
                        binding3
                            .recyclerView
                            .setHasFixedSize(
                                true);
                        final FragmentHistoryBinding binding4 = historyFragment
                            .binding;
                        Intrinsics.checkNotNull(
                            binding4);
                        final RecyclerView recyclerView = binding4
                            .recyclerView;
                        final androidx.fragment.app.FragmentActivity activity = historyFragment
                            .getActivity();
                        recyclerView
                            .setLayoutManager(
                                new LinearLayoutManager(
                                    activity));
                        if (response
                            .body() != null) {
                            final FragmentHistoryBinding binding5 = historyFragment
                                .binding;
                            Intrinsics.checkNotNull(
                                binding5);
                            final RecyclerView recyclerView2 = binding5
                                .recyclerView;
                            final Object body = response
                                .body();
                            Intrinsics.checkNotNull(
                                body);
                            final List list = (List)body;
                            final Context context = historyFragment.requireContext();
                            // Each successful delivery with a body attaches a brand-new
                            // HistoryAdapter over that list instead of updating the existing one.
                            recyclerView2
                                .setAdapter(
                                    new HistoryAdapter(
                                        list,
                                        context,
                                        historyFragment));
                        }
                    } else {
                        Toast
                            .makeText(historyFragment
                                .getActivity(),
                                "Something went wrong!",
                                Toast.LENGTH_SHORT)
                            .show();
                    }
                }
                return;
            }
            case 8: {
                final PackageFragment packageFragment = (PackageFragment)this
                    .receiver;
                final retrofit2.Response response = (retrofit2.Response)value;
                Intrinsics.checkNotNullParameter(
                    packageFragment,
                    "this$0");
                final FragmentPackageBinding binding6 = packageFragment
                    .binding;
                Intrinsics.checkNotNull(
                    binding6);
                binding6
                    .progressBar
                    .setVisibility(
                        View.GONE);
                // success stays null for a null response, and checkNotNull then throws a
                // NullPointerException. Unlike the history branch, this one does not accept a null
                // response.
                List offerList = null;
                Boolean success;
                if (response != null) {
                    success = response.isSuccessful();
                } else {
                    success = null;
                }
                Intrinsics.checkNotNull(
                    success);
                if (success) {
                    // The old list object is emptied in place before the field is pointed at the
                    // body list, so any other holder of that old list sees it empty. Example:
                    // three old offers and a body of five leave the old list empty and offers
                    // holding the five.
                    if (!packageFragment
                        .offers
                        .isEmpty()) {
                        packageFragment
                            .offers
                            .clear();
                    }
                    if (response != null) {
                        offerList = (List)response.body();
                    }
                    // A successful response with a null body fails here with a
                    // NullPointerException, after the old offers have already been cleared.
                    Intrinsics.checkNotNull(
                        offerList);
                    packageFragment
                        .offers = offerList;
                    final FragmentPackageBinding binding7 = packageFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding7);
                    binding7
                        .recyclerView
                        .setHasFixedSize(
                            true);
                    final FragmentPackageBinding binding8 = packageFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding8);
                    final RecyclerView recyclerView = binding8
                        .recyclerView;
                    // The discarded requireContext() call throws IllegalStateException if the
                    // fragment is no longer attached, before the layout manager is built.
                    packageFragment.requireContext();
                    recyclerView
                        .setLayoutManager(
                            new LinearLayoutManager(
                                packageFragment.requireContext(), RecyclerView.VERTICAL,
                                false));
                    // The adapter is built from the offers field after it was reassigned, so it
                    // receives the body list.
                    final OfferAdapter offerAdapter = new OfferAdapter(
                        packageFragment
                            .offers,
                        packageFragment);
                    final FragmentPackageBinding binding9 = packageFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding9);
                    binding9
                        .recyclerView
                        .setAdapter(
                            offerAdapter);
                } else {
                    // On failure, the offers list and the adapter are left unchanged, and the HTTP
                    // status code goes to the error helper together with the fixed message.
                    DialogHelper.showError(
                        "\u0995\u09cb\u09a8 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf ! ",
                        response
                            .code(),
                        packageFragment.requireContext(),
                        0);
                }
                return;
            }
            case 9: {
                final ProfileFragment profileFragment = (ProfileFragment)this
                    .receiver;
                final retrofit2.Response response = (retrofit2.Response)value;
                Intrinsics.checkNotNullParameter(
                    profileFragment,
                    "this$0");
                final ProfileFragmentBinding binding10 = profileFragment
                    .binding;
                Intrinsics.checkNotNull(
                    binding10);
                binding10
                    .progressBar
                    .setVisibility(
                        View.GONE);
                // Expects a non-null response. A successful response with a body replaces the
                // shared UserProfile instance before bindUserInfo runs. A successful response
                // without a body changes nothing beyond hiding the progress bar.
                if (response
                    .isSuccessful()) {
                    final Object body = response
                        .body();
                    if (body != null) {
                        UserProfile.Companion
                            .setInstance(
                                (UserProfile)body);
                        profileFragment
                            .bindUserInfo();
                    }
                } else {
                    // A failure keeps the existing profile instance and passes the HTTP code to
                    // the error helper.
                    DialogHelper.showError(
                        "Reseller Loading Problem",
                        response
                            .code(),
                        profileFragment.requireContext(),
                        0);
                }
                return;
            }
            case 7: {
                final LoginFragment loginFragment = (LoginFragment)this
                    .receiver;
                final retrofit2.Response response = (retrofit2.Response)value;
                Intrinsics.checkNotNullParameter(
                    loginFragment,
                    "this$0");
                final LoginFragmentBinding binding11 = loginFragment
                    .binding;
                Intrinsics.checkNotNull(
                    binding11);
                binding11
                    .progressBar
                    .setVisibility(
                        View.GONE);
                // A successful HTTP response is not enough: the body's status must also start with
                // success.
                if (response
                    .isSuccessful()) {
                    final LoginResponse authModel = (LoginResponse)response
                        .body();
                    // A null body or a null status fails checkNotNull with a NullPointerException.
                    final String status = authModel != null ? authModel
                        .getStatus() : null;
                    Intrinsics.checkNotNull(
                        status);
                    // The prefix test is case-sensitive because ignoreCase is false. A status of
                    // "success" or "successful" passes, while "Success" or "ok" leads to the error
                    // toast.
                    if (kotlin.text.StringsKt.startsWith(status,
                        "success",
                        false)) {
                        // The whole response is kept in the static LoginResponse.instance before
                        // the OTP flag is read, so both the OTP path and the direct path set it.
                        LoginResponse.instance = authModel;
                        // is_otp is a Boolean object, and a null value throws here instead of
                        // being treated as false.
                        final Boolean is_otp = authModel
                            .getIs_otp();
                        Intrinsics.checkNotNullExpressionValue(
                            is_otp,
                            "authModel.is_otp");
                        if (is_otp) {
                            new DialogHelper()
                                .success(loginFragment
                                    .requireContext(),
                                    authModel
                                        .getResponse(),
                                    "\u0993\u099f\u09bf\u09aa\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c1\u09a8");
                            // The OTP path swaps the login form for the OTP form, then clears
                            // isSaving.
                            LoginFragmentBinding binding14 = loginFragment
                                .binding;
                            Intrinsics.checkNotNull(
                                binding14);
                            binding14
                                .loginLayout
                                .setVisibility(
                                    View.GONE);
                            binding14 = loginFragment
                                .binding;
                            Intrinsics.checkNotNull(
                                binding14);
                            binding14
                                .otpLayout
                                .setVisibility(
                                    View.VISIBLE);
                            loginFragment
                                .isSaving = false;
                            // The counter lives in an IntRef, so the OtpCountdown task and this
                            // code share one mutable value starting at 120. The label gets a fixed
                            // starting text before the first tick.
                            final Ref.IntRef countdown = new Ref.IntRef();
                            countdown.element = 120;
                            binding14 = loginFragment
                                .binding;
                            Intrinsics.checkNotNull(
                                binding14);
                            binding14
                                .resendOtpText
                                .setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u099f\u09bf\u09aa\u09bf \u09aa\u09be\u09a0\u09be\u09a8  120.00 \u09b8\u09c7\u0995\u09a8\u09cd\u09a1 \u09aa\u09b0");
                            // new Handler() binds to the current thread's Looper. Here that is the
                            // main thread, because LiveData observers run there, so the countdown
                            // ticks run on the UI thread.
                            final Handler handler = new Handler();
                            // ticks the resend countdown once per second
                            handler
                                .postDelayed(new OtpCountdown(loginFragment,
                                    countdown,
                                    handler),
                                    1000L);
                        } else {
                            // Without OTP, the progress bar is shown again and the reseller load
                            // starts with the device id, which must be non-null, and the FCM
                            // token.
                            final LoginFragmentBinding binding15 = loginFragment
                                .binding;
                            Intrinsics.checkNotNull(
                                binding15);
                            binding15
                                .progressBar
                                .setVisibility(
                                    View.VISIBLE);
                            final LoginViewModel viewModel2 = loginFragment
                                .viewModel;
                            if (viewModel2 != null) {
                                final String androidId = loginFragment
                                    .getAndroidId();
                                Intrinsics.checkNotNull(
                                    androidId);
                                viewModel2
                                    .loadReseller(androidId,
                                        loginFragment
                                            .getFcmToken());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(
                                    "viewModel");
                                throw null;
                            }
                        }
                        // Returning here skips the progress-bar hide at the end, so on the direct
                        // path the bar shown for loadReseller stays visible.
                        return;
                    } else {
                        // Reached for a successful HTTP response whose status lacks the success
                        // prefix. authModel is non-null here, because the status check above would
                        // have thrown otherwise.
                        Toast
                            .makeText(loginFragment
                                .getActivity(),
                                "Response: " + authModel
                                    .getResponse(),
                                Toast.LENGTH_SHORT)
                            .show();
                        final LoginFragmentBinding binding16 = loginFragment
                            .binding;
                        Intrinsics.checkNotNull(
                            binding16);
                        binding16.errorView
                            .setVisibility(
                                View.VISIBLE);
                    }
                } else {
                    // On a non-successful response the toast appends the HTTP code, the login
                    // layout is shown again and the button text is reset.
                    Toast
                        .makeText(loginFragment
                            .getActivity(),
                            "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 "
                                + response.code(),
                            Toast.LENGTH_SHORT)
                        .show();
                    final LoginFragmentBinding binding12 = loginFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding12);
                    binding12
                        .loginLayout
                        .setVisibility(
                            View.VISIBLE);
                    final LoginFragmentBinding binding13 = loginFragment
                        .binding;
                    Intrinsics.checkNotNull(
                        binding13);
                    binding13
                        .nextButton
                        .setText("\u09aa\u09b0\u09ac\u09b0\u09a4\u09c0");
                }
                // Only the two failure paths reach this point, since both success paths return
                // early.
                final LoginFragmentBinding binding17 = loginFragment
                    .binding;
                Intrinsics.checkNotNull(
                    binding17);
                binding17.progressBar
                    .setVisibility(
                        View.GONE);
                return;
            }
        }
    }
}
