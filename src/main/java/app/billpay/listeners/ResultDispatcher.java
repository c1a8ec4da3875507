/*
 * Routes callbacks from several APIs to stored targets: onChanged turns a Retrofit Response into
 * dialogs, toasts, list updates or navigation on one of seven fragments, and a reads Cursor rows
 * into an event store or a map. registerBreadcrumbHandler, execute and onComplete each forward to
 * a target of their own type. The handler that runs depends on the interface method called and,
 * for onChanged and a, on kind. target is stored as an Object and cast only when a callback
 * arrives, so kind and target must match the callback that will fire, or the cast throws
 * ClassCastException.
 */
package app.billpay.listeners;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belmelin.reseller.databinding.FragmentTransactionBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.addbalance.AddBalanceFragment;
import com.belmelin.reseller.ui.login.LoginFragment;
import com.belmelin.reseller.ui.notice.NoticeFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;
import com.belmelin.reseller.ui.sendmoney.SendMoneyFragment;
import com.belmelin.reseller.ui.transaction.TransactionFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt;
import com.belmelin.reseller.databinding.AddBalanceFragmentBinding;
import com.belmelin.reseller.databinding.LoginFragmentBinding;
import com.belmelin.reseller.databinding.ProfileFragmentBinding;
import com.belmelin.reseller.databinding.NoticeFragmentBinding;
import com.belmelin.reseller.databinding.FragmentSendMoneyBinding;
import app.model.AppConfig;
import app.model.AppConstants;
import app.model.DialogHelper;
import app.model.StatusResponse;
import app.model.Transaction;
import app.rensaria.NoticeAdapter;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import crashlytics.bridge.AnalyticsBridge;
import retrofit2.Response;
import tasks.TaskSession;
import app.transaction.ui.TransactionAdapter;

import kotlin.jvm.internal.Intrinsics;

/** Callback shared by several screens and components; the kind given to the constructor selects the handler. */

public final class ResultDispatcher implements Observer,
        SynchronizationGuard.CriticalSection, i4.t_2.b_2,
        BreadcrumbSource,
        OnCompleteListener {
    
    /**
     * Read only by a, where 2 selects the event store and any other value selects the map, and by
     * onChanged.
     */
    public final int kind;
    /**
     * A null target passes the cast and then fails at the Intrinsics check in onChanged or at its
     * first use in the other callbacks.
     */
    public final Object target;

    /**
     * Reads from the cursor's current position to its end and leaves it past the last row, without
     * closing it; both kinds return null.
     */
    @Override
    public Object a(Object obj) {
        switch (this.kind) {
            case 2: {
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding storeDefault = i4.t_2.t;
                // requireNonNull throws for a null store before any row is read, so the cursor is
                // left untouched.
                Objects.requireNonNull(store);
                // Each row's int in column 0 and string in column 1 are recorded as dropped with MESSAGE_TOO_OLD,
                // one call per row.
                while (cursor.moveToNext()) {
                    int droppedCount = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordLogEventDropped(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }
            default: {
                // Groups rows by the long in column 0: each id maps to a set that receives one new
                // object per row, built from the strings in columns 1 and 2.
                Map metadataIndex = (Map) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding storeDefault = i4.t_2.t;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // eventId is boxed to a Long for the lookup, so only Long keys match. A
                    // missing set is created and stored before the add. For rows (5, a, b), (5, c,
                    // d), (7, e, f), key 5 ends with two entries and key 7 with one, as long as
                    // those objects do not compare equal.
                    Set set = (Set) metadataIndex.get(eventId);
                    if (set == null) {
                        set = new HashSet();
                        metadataIndex.put(eventId, set);
                    }
                    set.add(new i4.t_2.c_2(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            }
        }
    }

    /**
     * onChanged kinds are 0 for BillpayFragment, 6 for AddBalanceFragment, 7 for LoginFragment, 8
     * for NoticeFragment, 9 for ProfileFragment and 10 for SendMoneyFragment. Any other kind is
     * TransactionFragment. registerBreadcrumbHandler, execute and onComplete ignore kind.
     */
    public ResultDispatcher(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler event) {
        // kind is ignored here, and target must be an AnalyticsBridge.
        AnalyticsBridge registry = (AnalyticsBridge) this.target;
        // The type test on fallbackLogger, the add to listeners and the call on fallbackLogger run as one step under the registry's
        // lock.
        synchronized (registry) {
            // While fallbackLogger is disabled the handler is also kept in listeners. It is passed to fallbackLogger in every case.
            if (registry.fallbackLogger instanceof DisabledBreadcrumbSource) {
                registry.listeners.add(event);
            }
            registry.fallbackLogger.registerBreadcrumbHandler(event);
        }
    }

    /**
     * t is cast to a Retrofit Response in every branch. Each branch that touches views needs the
     * fragment's binding to be set, because checkNotNull throws on a null binding.
     */
    @Override
    public void onChanged(final Object t) {
        int kind = this.kind;
        Object target = this.target;
        // Assigned only in kind 0. Kinds 7 and 10 pass it where a message is expected, so in those
        // places the message is null.
        String status = null;
        switch (kind) {
            case 0: {
                BillpayFragment fragment = (BillpayFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String response;
                // isSuccessful covers HTTP codes 200 to 299; any other code takes the else branch.
                if (result.isSuccessful()) {
                    StatusResponse body = (StatusResponse) result.body();
                    if (body != null) {
                        status = body.getStatus();
                    }
                    // A successful response with a null body leaves status null, and checkNotNull
                    // throws before any dialog is shown.
                    Intrinsics.checkNotNull(status);
                    // This is a case-sensitive prefix test: "success" and "successful" both go to
                    // DialogHelper.success with the body's response text, while "Success" or
                    // "failed" fall through to DialogHelper.error.
                    if (kotlin.text.StringsKt.startsWith(status, "success", false)) {
                        new DialogHelper().success(fragment.requireContext(), body.getResponse(), "Success Request");
                        return;
                    }
                    DialogHelper dialogHelper = new DialogHelper();
                    Context context = fragment.requireContext();
                    response = body.getResponse();
                    dialogHelper.error(context, response, "Failed Request");
                } else {
                    DialogHelper dialogHelper2 = new DialogHelper();
                    Context context2 = fragment.requireContext();
                    // The raw code is appended with no separator, so a 500 reads "...went
                    // wrong!500".
                    response = "Billpay Failed, Something went wrong!" + result.raw().code();
                    dialogHelper2.error(context2, response, "Failed Request");
                }
                return;
            }
            case 6: {
                AddBalanceFragment fragment2 = (AddBalanceFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AddBalanceFragmentBinding addBalanceBinding = fragment2.binding;
                Intrinsics.checkNotNull(addBalanceBinding);
                // The spinner is hidden and the reload flag is set before the result is checked,
                // so both also happen on failure.
                addBalanceBinding.progressBar.setVisibility(View.GONE);
                AppConstants.Companion.setIsloadneed(true);
                if (result.isSuccessful()) {
                    Object body = result.body();
                    Intrinsics.checkNotNull(body);
                    StatusResponse statusResponse = (StatusResponse) body;
                    // Unlike kind 0, this is an exact match, and a null status throws from calling
                    // equals on it after the spinner is already hidden.
                    if (statusResponse.getStatus().equals("success")) {
                        new DialogHelper().success(fragment2.requireContext(), statusResponse.getResponse(),
                                "\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 ! ");
                        return;
                    }
                    // Any status other than exactly "success" passes the response text to
                    // DialogHelper.error.
                    new DialogHelper().error(fragment2.requireContext(), statusResponse.getResponse(),
                            "\u098f\u09a1 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                    return;
                }
                // A non-2xx response gets an error message that ends with the HTTP code.
                new DialogHelper().error(fragment2.requireContext(),
                        "\u0986\u09aa\u09a8\u09be\u09b0 Add Balance \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! " + result.raw().code(),
                        "AddBalance \u09ac\u09cd\u09af\u09be\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7 ");
                return;
            }
            case 7: {
                LoginFragment fragment3 = (LoginFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // For a 2xx response, the config is used only when both it and its app version are
                // non-null; a null body counts as unusable.
                if (result.isSuccessful()) {
                    Log.e(fragment3.TAG, "initialize: controller success loading");
                    AppConfig config = (AppConfig) result.body();

                    if ((config != null ? config.getApp_version() : null) != null) {

                        // The static AppConfig.instance is replaced before navigate is called, so
                        // it already holds this config when the next destination opens.
                        AppConfig.instance = config;

                        Bundle bundle = new Bundle();

                        NavController navController = NavHostFragment.findNavController(fragment3);
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null) {
                            // navigate runs only when the current destination defines this action.
                            // Otherwise nothing happens, and on this path the spinner and form are
                            // left as they are.
                            if (currentDestination.getAction(R.id.action_navigation_login_to_navigation_home) != null) {
                                navController.navigate(R.id.action_navigation_login_to_navigation_home, bundle, null);
                            }
                        }

                    } else {

                        Context context = fragment3.getActivity();

                        // status is still null here, so a null config gives a null message.
                        String response = config != null ? config.getResponse() : status;
                        // A non-null config with no app version shows its own response text in the
                        // toast.
                        Toast.makeText(context, response, Toast.LENGTH_SHORT).show();

                        LoginFragmentBinding loginFragmentBinding = fragment3.binding;
                        Intrinsics.checkNotNull(loginFragmentBinding);
                        // The spinner is hidden and the form is shown again.
                        loginFragmentBinding.progressBar.setVisibility(View.GONE);
                        LoginFragmentBinding loginFragmentBinding2 = fragment3.binding;
                        Intrinsics.checkNotNull(loginFragmentBinding2);
                        loginFragmentBinding2.formLayout.setVisibility(View.VISIBLE);
                    }

                } else {

                    // A non-2xx response shows a toast ending in the HTTP code, shows the form
                    // again, resets the next button's label and hides the spinner.
                    Context context2 = fragment3.getActivity();

                    String s = "\u09a8\u09cb\u099f\u09bf\u09b6 \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 "
                            + result.raw().code();
                    Toast.makeText(context2, s, Toast.LENGTH_SHORT).show();

                    LoginFragmentBinding loginFragmentBinding3 = fragment3.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding3);
                    loginFragmentBinding3.formLayout.setVisibility(View.VISIBLE);

                    LoginFragmentBinding loginFragmentBinding4 = fragment3.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding4);
                    loginFragmentBinding4.nextButton.setText("\u09aa\u09b0\u09ac\u09b0\u09a4\u09c0");
                    LoginFragmentBinding loginFragmentBinding5 = fragment3.binding;
                    Intrinsics.checkNotNull(loginFragmentBinding5);
                    loginFragmentBinding5.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 8: {
                NoticeFragment fragment4 = (NoticeFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // A null response is dropped without any message.
                if (result != null) {
                    if (result.isSuccessful()) {
                        NoticeFragmentBinding noticeBinding = fragment4._binding;
                        Intrinsics.checkNotNull(noticeBinding);
                        noticeBinding.recyclerView.setHasFixedSize(true);
                        NoticeFragmentBinding noticeBinding2 = fragment4._binding;
                        Intrinsics.checkNotNull(noticeBinding2);
                        RecyclerView recyclerView = noticeBinding2.recyclerView;
                        fragment4.requireContext();
                        // Each emission sets a new vertical layout manager and then a new
                        // NoticeAdapter, replacing the list shown before. A null body throws at
                        // the check below, after the layout manager is already set.
                        recyclerView.setLayoutManager(new LinearLayoutManager(fragment4.requireContext(), RecyclerView.VERTICAL, false));
                        Object body = result.body();
                        Intrinsics.checkNotNull(body);
                        List list = (List) body;
                        NoticeAdapter adapter = new NoticeAdapter(list, fragment4.requireContext());
                        NoticeFragmentBinding noticeBinding3 = fragment4._binding;
                        Intrinsics.checkNotNull(noticeBinding3);
                        noticeBinding3.recyclerView.setAdapter(adapter);
                        return;
                    }
                    // A non-2xx response keeps the current list and only shows a toast.
                    Toast.makeText(fragment4.requireContext(), "Request Not success!!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9: {
                ProfileFragment fragment5 = (ProfileFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                ProfileFragmentBinding profileBinding = fragment5.binding;
                Intrinsics.checkNotNull(profileBinding);
                // The spinner is hidden before the result is read, so it goes away on every
                // outcome.
                profileBinding.progressBar.setVisibility(View.GONE);
                if (result.isSuccessful()) {
                    Object body = result.body();
                    Intrinsics.checkNotNull(body);
                    StatusResponse statusResponse2 = (StatusResponse) body;
                    // An exact, case-sensitive match as in kind 6; a null status throws here.
                    if (statusResponse2.getStatus().equals("success")) {
                        new DialogHelper().success(fragment5.requireContext(), statusResponse2.getResponse(), "Success!");
                        // logout is reached only on a "success" status, right after
                        // DialogHelper.success is called.
                        fragment5.logout();
                        return;
                    }
                    new DialogHelper().error(fragment5.requireContext(), statusResponse2.getResponse(), "Failed!");
                    return;
                }
                // A non-2xx response shows a generic toast without the HTTP code.
                Toast.makeText(fragment5.requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {
                SendMoneyFragment fragment6 = (SendMoneyFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                FragmentSendMoneyBinding sendMoneyBinding = fragment6.binding;
                Intrinsics.checkNotNull(sendMoneyBinding);
                // The spinner is hidden and the send button enabled again before the result is
                // read, so the button is usable after any outcome, including the throw below for a
                // null response.
                sendMoneyBinding.progressBar.setVisibility(View.GONE);
                FragmentSendMoneyBinding sendMoneyBinding2 = fragment6.binding;
                Intrinsics.checkNotNull(sendMoneyBinding2);
                sendMoneyBinding2.sendButton.setEnabled(true);
                Intrinsics.checkNotNull(result);
                if (result.isSuccessful()) {
                    StatusResponse response2 = (StatusResponse) result.body();
                    // With a null body the status checked is null, and the local status, still null,
                    // becomes the dialog message.
                    if (kotlin.text.StringsKt.equals(response2 != null ? response2.getStatus() : null, "success", false)) {
                        new DialogHelper().success(fragment6.requireContext(), response2 != null ? response2.getResponse() : status,
                                "\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09b8\u09be\u0995\u09b8\u09c7\u09b8  ");
                        return;
                    }
                    // StringsKt.equals with ignoreCase false accepts null and is case-sensitive,
                    // so a null body or any status other than exactly "success" reaches this error
                    // dialog.
                    new DialogHelper().error(fragment6.requireContext(), response2 != null ? response2.getResponse() : status,
                            "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09b0\u09c7\u09b8\u09aa\u09a8\u09cd\u09b8\u0983 ");
                    return;
                }
                // The HTTP code is appended to the end of the message.
                String message = "\u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf ! \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09aa\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 "
                        + result.raw().code();
                new DialogHelper().error(fragment6.requireContext(), message,
                        "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09b0\u09c7\u09b8\u09aa\u09a8\u09cd\u09b8\u0983 ");
                return;
            }
            default: {
                TransactionFragment fragment7 = (TransactionFragment) target;
                Response result = (Response) t;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                FragmentTransactionBinding transactionBinding = fragment7.binding;
                Intrinsics.checkNotNull(transactionBinding);
                // The spinner is hidden before the result is read, so it goes away on every
                // outcome.
                transactionBinding.progressBar.setVisibility(View.GONE);
                if (result.isSuccessful()) {
                    Object body = result.body();
                    Intrinsics.checkNotNull(body);
                    // The body is copied into a new ArrayList on the fragment, replacing the
                    // previous list; a body that is not a Collection throws ClassCastException.
                    fragment7.transactionList = new ArrayList<Transaction>((Collection) body);
                    // An empty list shows a toast and still gets an adapter below, so the old rows
                    // are cleared rather than kept.
                    if (fragment7.transactionList.isEmpty()) {
                        Toast.makeText(fragment7.requireContext(),
                                "\u0995\u09cb\u09a8 \u099f\u09cd\u09b0\u09be\u09a8\u099c\u09c7\u0995\u09b6\u09a8 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df  \u09a8\u09bf! ",
                                Toast.LENGTH_SHORT).show();
                    }
                    FragmentTransactionBinding transactionBinding2 = fragment7.binding;
                    Intrinsics.checkNotNull(transactionBinding2);
                    transactionBinding2.recyclerView.setHasFixedSize(true);
                    FragmentTransactionBinding transactionBinding3 = fragment7.binding;
                    Intrinsics.checkNotNull(transactionBinding3);
                    RecyclerView recyclerView2 = transactionBinding3.recyclerView;
                    fragment7.requireContext();
                    // As in kind 8, each successful emission sets a fresh layout manager and
                    // adapter.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(fragment7.requireContext(), RecyclerView.VERTICAL, false));
                    List<Transaction> transactionList = fragment7.transactionList;
                    TransactionAdapter adapter2 = new TransactionAdapter(transactionList);
                    FragmentTransactionBinding transactionBinding4 = fragment7.binding;
                    Intrinsics.checkNotNull(transactionBinding4);
                    transactionBinding4.recyclerView.setAdapter(adapter2);
                    return;
                }
                // A non-2xx response keeps the previous list and adapter and only shows a toast.
                Toast.makeText(fragment7.requireContext(),
                        "\u099f\u09cd\u09b0\u09be\u099e\u09cd\u099c\u09c7\u0995\u09b6\u09a8 \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df \u09a8\u09bf! ",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Calls resetClientMetrics on the target's field i and always returns null.
     */
    @Override
    public Object execute() {
        ((h4.m_2) this.target).i.resetClientMetrics();
        return null;
    }

    /**
     * completion.complete() runs without reading the task, so success, failure and cancellation
     * all end the same way.
     */
    @Override
    public void onComplete(final Task task) {
        TaskSession.Completion completion = (TaskSession.Completion) this.target;
        completion.complete();
    }

}
